package unnamed;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * A callback to react to results.
 *
 * @param <T> the type of the result.
 */
public interface LoadResultCallback<T> {
    /**
     * Called with the result data of a request.
     *
     * @param result The result data. May be {@code null}.
     * @param status The status of the request.
     */
    public void onSuccess(@Nullable T result, @NonNull LoadRequest status);

    /**
     * Called with a failure code of a request.
     *
     * @param code The failure code.
     * @param status The status of the request.
     */
    public void onError(int code, @NonNull LoadRequest status);
}
