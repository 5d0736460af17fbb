package unnamed;

import unnamed.LoadRequest;
import com.dalralor.ness.data.AdConfig2;

/**
 * Every callback receives the AdConfig2 and AdUnitInfo it concerns. onErrorInfo also passes an
 * AdAdapter and onStartRequest a LoadRequest.
 */
public interface DataListener {

    void onCancel(AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onErrorInfo(com.dalralor.ness.data.AdConfig2 adConfig2, AdAdapter adErrorConfig, AdUnitInfo adConfig3);

    void onError(com.dalralor.ness.data.AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onMessage(com.dalralor.ness.data.AdConfig2 adConfig2, String msg, AdUnitInfo adConfig3);

    void onPause(com.dalralor.ness.data.AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onResume(com.dalralor.ness.data.AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onRetry(com.dalralor.ness.data.AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onStartRequest(LoadRequest loadRequest, com.dalralor.ness.data.AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onSuccess(com.dalralor.ness.data.AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onTimeout(com.dalralor.ness.data.AdConfig2 adConfig2, AdUnitInfo adConfig3);

}
