package unnamed;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;

import java.io.IOException;

/**
 * A fetcher for retrieving data of an asset path backed by an AssetManager.
 *
 * @param <T> The type of data that will be retrieved for the asset.
 */
public abstract class AssetDataFetcher<T> implements ResourceFetcher<T> {
	private final AssetManager assetManager;
	private final String assetPath;
	private T data;

	public AssetDataFetcher(AssetManager assetManager, String assetPath) {
		this.assetManager = assetManager;
		this.assetPath = assetPath;
	}

	/**
	 * Opens the asset at the given path.
	 *
	 * @param assetManager The AssetManager for accessing the assets.
	 * @param assetPath    The path to the asset.
	 */
	protected abstract T openAsset(AssetManager assetManager, String assetPath) throws IOException;

	/**
	 * Close the resource.
	 *
	 * @param data The resource.
	 */
	protected abstract void closeAsset(T data) throws IOException;

	@Override
	public T loadData(Priority priority) throws Exception {
		data = openAsset(assetManager, assetPath);
		return data;
	}

	@Override
	public void cleanup() {
		if (data == null) {
			return;
		}

		try {
			closeAsset(data);
		} catch (IOException e) {
			if (Log.isLoggable("AssetUriFetcher", Log.VERBOSE)) {
				Log.v("AssetUriFetcher", "Failed to close data", e);
			}
		}
	}

	@Override
	public void cancel() {
		// Do nothing.
	}

	@Override
	public String getId() {
		return assetPath;
	}

}
