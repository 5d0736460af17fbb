package unnamed;

import android.content.Context;

/**
 * Factory that builds a {@link Loader} for the given model and data types.
 *
 * @param <T> The type of the model.
 * @param <Y> The type of the data.
 */
public interface LoaderFactory<T, Y> {
    Loader<T, Y> build(Context context, ModelLoaderRegistry registry);

    void release();
}
