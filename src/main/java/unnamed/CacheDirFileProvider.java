/*
 * Supplies a directory under the app's cache dir: the given subdirectory if one was set, otherwise
 * the cache dir itself, or null when the cache dir is unavailable.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.Nullable;

import java.io.File;

class CacheDirFileProvider implements DirectoryProvider {
    final Context context;
    @Nullable
    final String subdir;

    CacheDirFileProvider(Context context, @Nullable String subdir) {
        this.context = context;
        this.subdir = subdir;
    }

    @Nullable
    @Override
    public File getFile() {
        File cacheDir = context.getCacheDir();

        if (cacheDir == null) {
            return null;
        }

        // This only builds the path. The subdirectory is not created here.
        if (subdir != null) {
            return new File(cacheDir, subdir);
        } else {
            return cacheDir;
        }
    }
}
