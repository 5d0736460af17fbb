/*
 * Turns an integer resource id into an android.resource uri and hands it, with the same width and
 * height, to the wrapped uri loader.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

/**
 * Loads an Android resource id through the uri loader, as an android.resource:// uri.
 *
 * @param <T> The type of the data.
 */
public class UriResourceLoader<T> implements Loader<Integer, T> {
    private final Resources resources;
    private final Loader<Uri, T> uriLoader;

    public UriResourceLoader(Context context, Loader<Uri, T> uriLoader) {
        // Only the Resources are kept, not the Context.
        this.resources = context.getResources();
        this.uriLoader = uriLoader;
    }

    @Override
    public LoadData<T> load(Integer resourceId, int width, int height) {
        Uri uri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + resources.getResourcePackageName(resourceId) + '/'
                + resources.getResourceTypeName(resourceId) + '/'
                + resources.getResourceEntryName(resourceId));
        return uriLoader.load(uri, width, height);
    }
}
