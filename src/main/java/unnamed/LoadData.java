package unnamed;

import com.bumptech.glide.load.data.DataFetcher;

/**
 * The data a {@link Loader} produced for one model: fetched with {@link #loadData}, released with
 * {@link #cleanup}. It is Glide's {@link DataFetcher}, so Glide can run it too.
 *
 * @param <T> The type of the data.
 */
public interface LoadData<T> extends DataFetcher<T> {
}
