package unnamed;

import unnamed.LoadRequest;
import com.dalralor.ness.data.AdConfig;

/**
 * Every callback receives the AdConfig and AdConfig3 it concerns. onErrorInfo also passes an
 * AdAdapter and onStartRequest a LoadRequest.
 */
public interface DataListener {

    void onCancel(AdConfig adConfig2, AdConfig3 adConfig3);

    void onErrorInfo(com.dalralor.ness.data.AdConfig adConfig2, AdAdapter adErrorConfig, AdConfig3 adConfig3);

    void onError(com.dalralor.ness.data.AdConfig adConfig2, AdConfig3 adConfig3);

    void onMessage(com.dalralor.ness.data.AdConfig adConfig2, String msg, AdConfig3 adConfig3);

    void onPause(com.dalralor.ness.data.AdConfig adConfig2, AdConfig3 adConfig3);

    void onResume(com.dalralor.ness.data.AdConfig adConfig2, AdConfig3 adConfig3);

    void onRetry(com.dalralor.ness.data.AdConfig adConfig2, AdConfig3 adConfig3);

    void onStartRequest(LoadRequest loadRequest, com.dalralor.ness.data.AdConfig adConfig2, AdConfig3 adConfig3);

    void onSuccess(com.dalralor.ness.data.AdConfig adConfig2, AdConfig3 adConfig3);

    void onTimeout(com.dalralor.ness.data.AdConfig adConfig2, AdConfig3 adConfig3);

}
