/*
 * Builds loaders that turn a Uri into a ParcelFileDescriptor.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.model.GlideUrl;

public class ParcelFileDescriptorLoaderFactory implements LoaderFactory<Uri, ParcelFileDescriptor> {
	@Override
	public Loader<Uri, ParcelFileDescriptor> build(Context context, ModelLoaderRegistry registry) {
		// Takes the GlideUrl-to-descriptor loader from the registry and passes it to the new
		// loader.
		return new ParcelFileDescriptorLoader(context, registry.getLoader(GlideUrl.class, ParcelFileDescriptor.class));
	}

	@Override
	public void release() {
		// Do nothing.
	}
}
