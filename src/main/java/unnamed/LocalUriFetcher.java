/*
 * Base fetcher that loads data for a URI through the application's ContentResolver and later
 * closes what it loaded. loadData hands the URI to the subclass's loadResource and keeps the
 * result, so cleanup can pass it to the subclass's close.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements LoadData<T> {

    private static final String TAG = "LocalUriFetcher";

    private final Context context;
    private final Uri uri;
    private T data;

    public LocalUriFetcher(Context context, Uri uri) {
        // Keeps the application context rather than the given one, so the fetcher does not hold on
        // to a shorter-lived context.
        this.context = context.getApplicationContext();
        this.uri = uri;
    }

    @Override
    public final T loadData(Priority priority) throws Exception {
        final ContentResolver contentResolver = context.getContentResolver();
        // Stored so that cleanup can close it; until a load succeeds, cleanup does nothing.
        data = loadResource(uri, contentResolver);
        return data;
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                close(data);
            } catch (IOException e) {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "failed to close data", e);
                }
            }
        }
    }

    @Override
    public String getId() {
        // The URI string serves as the id, so two fetchers for the same URI share an id.
        return uri.toString();
    }

    protected abstract T loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;

    protected abstract void close(T data) throws IOException;

    @Override
    public void cancel() {
    }
}
