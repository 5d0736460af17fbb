package unnamed;

import android.support.annotation.NonNull;

import com.dalralor.ness.data.AdConfig2;

public interface DataLoadListener {
    void onLoadFailed(String configId, LoadRequest request);

    void onLoad(AdConfig2 config, @NonNull LoadResponse response);
}
