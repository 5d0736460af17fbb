/*
 * Loads ParcelFileDescriptors for Integer models by passing the context and Uri loader to
 * UriResourceLoader, adding no behaviour of its own.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class UriFileDescriptorLoader extends UriResourceLoader<ParcelFileDescriptor> implements ModelLoader<Integer> {

    public UriFileDescriptorLoader(Context context, Loader<Uri, ParcelFileDescriptor> uriLoader) {
        super(context, uriLoader);
    }

}
