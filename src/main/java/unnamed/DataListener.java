package unnamed;

import com.dalralor.ness.data.AdConfig2;

/**
 * Every callback receives the AdConfig2 and AdUnitInfo it concerns. onErrorInfo also passes an
 * AdAdapter and onStartRequest a LoadRequest.
 */
public interface DataListener {

    void onCancel(AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onErrorInfo(AdConfig2 adConfig2, AdAdapter adErrorConfig, AdUnitInfo adConfig3);

    void onError(AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onMessage(AdConfig2 adConfig2, String msg, AdUnitInfo adConfig3);

    void onPause(AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onResume(AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onRetry(AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onStartRequest(LoadRequest loadRequest, AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onSuccess(AdConfig2 adConfig2, AdUnitInfo adConfig3);

    void onTimeout(AdConfig2 adConfig2, AdUnitInfo adConfig3);

}
