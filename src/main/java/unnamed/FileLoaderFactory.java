/*
 * Builds a File-to-InputStream loader by giving the registry's Uri-to-InputStream loader to a
 * FileStreamLoader. The factory keeps no state, so release has nothing to free.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

/**
 * 文件加载工厂
 *
 */
public class FileLoaderFactory implements LoaderFactory<File, InputStream> {

    @Override
    public Loader<File, InputStream> build(Context context,
                                           ModelLoaderRegistry registry) {
        return new FileStreamLoader(registry.getLoader(Uri.class, InputStream.class));
    }

    @Override
    public void release() {
        // Do nothing.
    }
}
