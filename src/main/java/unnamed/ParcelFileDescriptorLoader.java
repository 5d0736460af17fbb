package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.data.DataFetcher;

/**
 * A {@link Uri} loader for retrieving a {@link ParcelFileDescriptor} for a given {@link Uri}.
 */
public class ParcelFileDescriptorLoader extends BaseUriLoader<ParcelFileDescriptor> implements FileDescriptorModelLoader<Uri> {

    public ParcelFileDescriptorLoader(Context context, Loader<GlideUrl, ParcelFileDescriptor> urlLoader) {
        super(context, urlLoader);
    }

    @Override
    protected DataFetcher<ParcelFileDescriptor> loadUri(Context context, Uri uri) {
        return new UriParcelFetcher(context, uri);
    }

    @Override
    protected DataFetcher<ParcelFileDescriptor> loadPath(Context context, String path) {
        return new AssetParcelFetcher(context.getApplicationContext().getAssets(), path);
    }
}
