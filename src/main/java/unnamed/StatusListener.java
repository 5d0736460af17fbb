package unnamed;

import com.dalralor.ness.adreport.FilterReason;
import com.dalralor.ness.data.AdConfig2;

public interface StatusListener {

    void onResult(AdConfig2 config, AdUnitInfo item);

    void onResultType(AdConfig2 config, FilterReason status, AdUnitInfo item);
}
