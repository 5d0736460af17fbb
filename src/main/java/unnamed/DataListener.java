package unnamed;

import com.dalralor.ness.data.AdConfig;

/**
 * Every callback receives the AdConfig and AdUnitInfo it concerns. onErrorInfo also passes an
 * AdAdapter and onStartRequest a LoadRequest.
 */
public interface DataListener {

    void onCancel(AdConfig adConfig2, AdUnitInfo adConfig3);

    void onErrorInfo(AdConfig adConfig2, AdAdapter adErrorConfig, AdUnitInfo adConfig3);

    void onError(AdConfig adConfig2, AdUnitInfo adConfig3);

    void onMessage(AdConfig adConfig2, String msg, AdUnitInfo adConfig3);

    void onPause(AdConfig adConfig2, AdUnitInfo adConfig3);

    void onResume(AdConfig adConfig2, AdUnitInfo adConfig3);

    void onRetry(AdConfig adConfig2, AdUnitInfo adConfig3);

    void onStartRequest(LoadRequest loadRequest, AdConfig adConfig2, AdUnitInfo adConfig3);

    void onSuccess(AdConfig adConfig2, AdUnitInfo adConfig3);

    void onTimeout(AdConfig adConfig2, AdUnitInfo adConfig3);

}
