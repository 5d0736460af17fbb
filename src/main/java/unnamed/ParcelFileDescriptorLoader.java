/*
 * Loader for Uri models that produces ParcelFileDescriptor fetchers. The URL loader is passed
 * straight to the BaseUriLoader constructor, and the two overrides supply fetchers for URIs and
 * for asset paths.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * A {@link Uri} loader for retrieving a {@link ParcelFileDescriptor} for a given {@link Uri}.
 */
public class ParcelFileDescriptorLoader extends BaseUriLoader<ParcelFileDescriptor> implements ModelLoader<Uri> {

    public ParcelFileDescriptorLoader(Context context, Loader<GlideUrl, ParcelFileDescriptor> urlLoader) {
        super(context, urlLoader);
    }

    @Override
    protected LoadData<ParcelFileDescriptor> loadUri(Context context, Uri uri) {
        // The fetcher opens the URI with the context passed in here.
        return new UriParcelFetcher(context, uri);
    }

    @Override
    protected LoadData<ParcelFileDescriptor> loadPath(Context context, String path) {
        // Asset paths are opened through the application context's AssetManager.
        return new AssetParcelFetcher(context.getApplicationContext().getAssets(), path);
    }
}
