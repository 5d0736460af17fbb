/*
 * Helpers for uris that point into the app's assets.
 */
package unnamed;

import android.net.Uri;

/**
 * Recognises file:///android_asset/ uris and turns them into asset paths.
 */
class UriUtils {
    private static final String ASSET_PREFIX = "file:///android_asset/";

    static boolean isPathUri(Uri uri) {
        return "file".equals(uri.getScheme()) && !uri.getPathSegments().isEmpty()
                && "android_asset".equals(uri.getPathSegments().get(0));
    }

    static String toPath(Uri uri) {
        return uri.toString().substring(ASSET_PREFIX.length());
    }
}
