/*
 * Returns a ContextWrapper whose files and cache directories are a path subdirectory of the
 * wrapped context's, created on each access. Every other call goes to the wrapped context.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.io.File;

/**
 * Wraps a context so that its files and cache directories are the path's subdirectories.
 */
public class ContextUtils {

    public static Context wrap(Context context, final String path) {
        return new ContextWrapper(context) {
            @Override
            public File getFilesDir() {
                return makeDir(new File(super.getFilesDir(), path));
            }

            @Override
            public File getCacheDir() {
                return makeDir(new File(super.getCacheDir(), path));
            }
        };
    }

    /**
     * Returns dir whether or not mkdirs created it, since mkdirs also returns false when the
     * directory already exists.
     */
    private static File makeDir(File dir) {
        dir.mkdirs();
        return dir;
    }
}
