/*
 * Gives the fetcher base class a ParcelFileDescriptor for an asset path and closes it when done.
 */
package unnamed;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

/**
 * Opens a {@link ParcelFileDescriptor} for an asset (the asset must be stored uncompressed).
 */
class AssetParcelFetcher extends AssetDataFetcher<ParcelFileDescriptor> {

    AssetParcelFetcher(AssetManager assetManager, String assetPath) {
        super(assetManager, assetPath);
    }

    @Override
    protected ParcelFileDescriptor openAsset(AssetManager assetManager, String assetPath) throws IOException {
        // openFd throws when the asset is compressed, because AssetManager cannot give a
        // descriptor into compressed data.
        return assetManager.openFd(assetPath).getParcelFileDescriptor();
    }

    @Override
    protected void closeAsset(ParcelFileDescriptor data) throws IOException {
        data.close();
    }
}
