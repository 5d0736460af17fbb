package unnamed;

import com.bumptech.glide.load.data.DataFetcher;

public interface Loader<T, Y> {
    /**
     * Produces a DataFetcher for the given data at the requested width and height.
     */
    DataFetcher<Y> load(T data, int width, int height);
}
