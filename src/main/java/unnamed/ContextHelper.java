/*
 * Declares how to get a context whose own files sit under a given path.
 */
package unnamed;

import android.content.Context;

/**
 * Gives a context whose own files live under the given path.
 */
public interface ContextHelper {
    Context resolve(Context context, String path);
}
