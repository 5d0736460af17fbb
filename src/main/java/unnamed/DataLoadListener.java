/*
 * Receives a config load's outcome: failure with id and request, or success.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.dalralor.ness.data.AdConfig;

public interface DataLoadListener {
    void onLoadFailed(String configId, LoadRequest request);

    void onLoad(AdConfig config, @NonNull LoadResponse response);
}
