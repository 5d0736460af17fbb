/*
 * Loads File models through a Uri loader by turning each file into a file Uri with Uri.fromFile,
 * passing width and height through unchanged.
 */
package unnamed;

import android.net.Uri;

import java.io.File;

public class FileUriModelLoader<T> implements Loader<File, T> {
    private final Loader<Uri, T> uriLoader;

    public FileUriModelLoader(Loader<Uri, T> uriLoader) {
        this.uriLoader = uriLoader;
    }

    @Override
    public LoadData<T> load(File model, int width, int height) {
        return this.uriLoader.load(Uri.fromFile(model), width, height);
    }
}
