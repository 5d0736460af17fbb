package unnamed;

import android.os.ParcelFileDescriptor;

/**
 * A {@link Loader} that opens a {@link ParcelFileDescriptor} for its models.
 *
 * @param <T> The type of the model.
 */
public interface ModelLoader<T> extends Loader<T, ParcelFileDescriptor> {
}
