package unnamed;

import com.dalralor.ness.adreport.FilterReason;
import com.dalralor.ness.data.AdConfig;

public interface StatusListener {

    void onResult(AdConfig config, AdConfig3 item);

    void onResultType(AdConfig config, FilterReason status, AdConfig3 item);
}
