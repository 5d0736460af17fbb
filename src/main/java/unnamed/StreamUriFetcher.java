/*
 * LocalUriFetcher for InputStream data that opens a Uri through the ContentResolver and closes the
 * stream when done. loadResource and close route through openStream and closeStream, so a subclass
 * can change how the stream is opened or closed by overriding those two methods.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class StreamUriFetcher extends LocalUriFetcher<InputStream> {

    public StreamUriFetcher(Context context, Uri uri) {
        super(context, uri);
    }

    @Override
    protected InputStream loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        return openStream(uri, contentResolver);
    }

    @Override
    protected void close(InputStream data) throws IOException {
        closeStream(data);
    }

    protected InputStream openStream(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        return contentResolver.openInputStream(uri);
    }

    protected void closeStream(InputStream inputStream) throws IOException {
        inputStream.close();
    }
}
