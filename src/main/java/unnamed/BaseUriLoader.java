package unnamed;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.load.model.GlideUrl;

/**
 * A {@link Loader} for {@link Uri}s that handles local schemes itself and passes http and https
 * uris on to a url loader.
 *
 * @param <T> The type of data that will be returned.
 */
public abstract class BaseUriLoader<T> implements Loader<Uri, T> {
    private final Context context;
    private final Loader<GlideUrl, T> httpLoader;

    public BaseUriLoader(Context context, Loader<GlideUrl, T> httpLoader) {
        this.context = context;
        this.httpLoader = httpLoader;
    }

    @Override
    public final LoadData<T> load(Uri uri, int width, int height) {
        final LoadData<T> result;
        final String scheme = uri.getScheme();
        if (isLocalScheme(scheme)) {
            if (UriUtils.isPathUri(uri)) {
                String mediaPath = UriUtils.toPath(uri);
                result = loadPath(context, mediaPath);
            } else {
                result = loadUri(context, uri);
            }
        } else {
            result = httpLoader != null && ("http".equals(scheme) || "https".equals(scheme))
                    ? httpLoader.load(new GlideUrl(uri.toString()), width, height) : null;
        }

        return result;
    }

    private static boolean isLocalScheme(String schemes) {
        return "file".equals(schemes) || "content".equals(schemes) || "android.resource".equals(schemes);
    }

    protected abstract LoadData<T> loadUri(Context context, Uri uri);

    protected abstract LoadData<T> loadPath(Context context, String path);
}
