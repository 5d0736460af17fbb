package unnamed;

import com.bumptech.glide.provider.DataLoadProvider;

public interface LoadProvider<A, T, Z, R> extends DataLoadProvider<T, Z> {
    Loader<A, T> getModelLoader();

    com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Z, R> getTranscoder();
}
