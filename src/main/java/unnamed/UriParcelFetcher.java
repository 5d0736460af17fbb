/*
 * LocalUriFetcher that opens the uri read-only through the ContentResolver as a
 * ParcelFileDescriptor and closes that descriptor when done.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Opens a {@link ParcelFileDescriptor} for a file, content or resource uri.
 */
class UriParcelFetcher extends LocalUriFetcher<ParcelFileDescriptor> {

    UriParcelFetcher(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    protected ParcelFileDescriptor loadResource(Uri uri, ContentResolver contentResolver)
            throws FileNotFoundException {
        // openAssetFileDescriptor accepts content, file and android.resource uris alike, which is
        // why those three kinds all work; only the inner ParcelFileDescriptor is returned.
        return contentResolver.openAssetFileDescriptor(uri, "r").getParcelFileDescriptor();
    }

    @Override
    protected void close(ParcelFileDescriptor data) throws IOException {
        data.close();
    }
}
