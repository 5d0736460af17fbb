package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import defpackage.SdkInitializer;

public class AdDisplayManager implements AdDisplay {
	private AdDisplayManager() {
	}

	private static volatile AdDisplayManager instance;

	public static AdDisplay getInstance() {
		if (instance == null) {
			synchronized (AdDisplayManager.class) {
				if (instance == null) {
					instance = new AdDisplayManager();
				}
			}
		}

		return instance;
	}

	@Override
	public boolean isReady(int slot) {
		AdManager.ensureInitialized();
		return com.bumptech.glide.load.engine.bitmap_recycle.xOurZ.TsCNwL(slot);
	}

	@Override
	public boolean isReadyIn(int slot, Activity activity) {
		AdManager.ensureInitialized();
		return com.bumptech.glide.load.engine.bitmap_recycle.xOurZ.TsCNwL(slot, activity);
	}

	@Override
	public boolean isReadyInFragment(int slot, FragmentActivity activity) {
		AdManager.ensureInitialized();
		return com.bumptech.glide.load.engine.bitmap_recycle.xOurZ.TsCNwL(slot, activity);
	}

	@Override
	public boolean isReadyInGroup(int slot, ViewGroup adLayout) {
		return isReadyInGroupAt(slot, adLayout, 0);
	}

	public boolean isReadyInGroupAt(int slot, ViewGroup adLayout, int index) {
		AdManager.ensureInitialized();
		if (adLayout.getContext() instanceof Activity) {
			return com.bumptech.glide.load.engine.bitmap_recycle.xOurZ.TsCNwL(slot, adLayout, index);
		} else {
			return com.bumptech.glide.load.engine.bitmap_recycle.xOurZ.v0mfPQ(slot, adLayout, index);
		}
	}

	@Override
	public boolean showAd(int slot, Activity activity, ToggleListener listener) {
		return showAdWithOptions(slot, activity, false, listener);
	}

	public boolean showAdWithOptions(int slot, Activity activity, boolean highPreferred, ToggleListener listener) {
		AdManager.ensureInitialized();
		return com.bumptech.glide.load.engine.bitmap_recycle.xOurZ.TsCNwL(slot, activity, highPreferred, listener);
	}

	@Override
	public void hideAd(int slot, final ViewGroup adLayout) {
		AdManager.ensureInitialized();
		com.bumptech.glide.load.engine.bitmap_recycle.xOurZ.TsCNwL(slot, adLayout);
	}

	@Override
	public void setListener(int slot, @NonNull RewardedAdListener listener) {
		AdManager.ensureInitialized();
		com.bumptech.glide.load.engine.bitmap_recycle.xOurZ.TsCNwL(slot, listener);
	}

	@Override
	public void removeListener(int slot, @NonNull RewardedAdListener listener) {
		AdManager.ensureInitialized();
		com.bumptech.glide.load.engine.bitmap_recycle.xOurZ.X7Jtfr(slot, listener);
	}

	@Override
	public boolean initialize(FragmentActivity activity, boolean debug) {
		try {
			return SdkInitializer.showAds(activity, debug);
		} catch (Throwable e) {
			// Any failure counts as unsuccessful.
		}
		return false;
	}
}
