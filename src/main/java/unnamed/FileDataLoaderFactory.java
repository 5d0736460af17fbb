package unnamed;

import java.io.InputStream;

/**
 * A {@link Loader} that opens an {@link InputStream} for its models.
 *
 * @param <T> The type of the model.
 */
public interface FileDataLoaderFactory<T> extends Loader<T, InputStream> {
}
