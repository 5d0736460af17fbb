/*
 * Callback for a result on an ad config and unit, given either plainly or with a FilterReason.
 */
package unnamed;

import com.dalralor.ness.adreport.FilterReason;
import com.dalralor.ness.data.AdConfig;

public interface StatusListener {

    void onResult(AdConfig config, AdUnitInfo item);

    void onResultType(AdConfig config, FilterReason status, AdUnitInfo item);
}
