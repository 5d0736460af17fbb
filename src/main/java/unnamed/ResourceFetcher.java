package unnamed;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * A {@link DataFetcher} that reads a resource the app ships, such as an asset.
 *
 * @param <T> The type of the data.
 */
public interface ResourceFetcher<T> extends DataFetcher<T> {
}
