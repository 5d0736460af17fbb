package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

public class ParcelFileDescriptorLoaderFactory implements LoaderFactory<Uri, ParcelFileDescriptor> {
	@Override
	public Loader<Uri, ParcelFileDescriptor> build(Context context, LoaderRegistry registry) {
		return new ParcelFileDescriptorLoader(context, registry.getLoader(UrlModel.class, ParcelFileDescriptor.class));
	}

	@Override
	public void release() {
		// Do nothing.
	}
}
