/*
 * FileUriModelLoader for InputStream data, wrapping a given Uri-to-InputStream loader.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.InputStream;

public class FileStreamLoader extends FileUriModelLoader<InputStream> implements FileDataLoaderFactory<File> {

    public FileStreamLoader(Loader<Uri, InputStream> concreteLoader) {
        super(concreteLoader);
    }
}
