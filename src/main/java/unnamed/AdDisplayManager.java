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
	public boolean isReady(int style) {
		AdManager.ensureInitialized();
		return com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.isReady(style);
	}

	@Override
	public boolean isReadyIn(int style, Activity activity) {
		AdManager.ensureInitialized();
		return com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.isReady(style, activity);
	}

	@Override
	public boolean isReadyInFragment(int style, FragmentActivity activity) {
		AdManager.ensureInitialized();
		return com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.isReady(style, activity);
	}

	@Override
	public boolean isReadyInGroup(int style, ViewGroup adLayout) {
		return isReadyInGroupAt(style, adLayout, 0);
	}

	public boolean isReadyInGroupAt(int style, ViewGroup adLayout, int index) {
		AdManager.ensureInitialized();
		if (adLayout.getContext() instanceof Activity) {
			return com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.showInActivity(style, adLayout, index);
		} else {
			return com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.showOutsideActivity(style, adLayout, index);
		}
	}

	@Override
	public boolean showAd(int style, Activity activity, AdShowListener listener) {
		return showAdWithOptions(style, activity, false, listener);
	}

	public boolean showAdWithOptions(int style, Activity activity, boolean highPreferred, AdShowListener listener) {
		AdManager.ensureInitialized();
		return com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.show(style, activity, highPreferred, listener);
	}

	@Override
	public void hideAd(int style, final ViewGroup adLayout) {
		AdManager.ensureInitialized();
		com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.hide(style, adLayout);
	}

	@Override
	public void setListener(int style, @NonNull RewardedAdListener listener) {
		AdManager.ensureInitialized();
		com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.setListener(style, listener);
	}

	@Override
	public void removeListener(int style, @NonNull RewardedAdListener listener) {
		AdManager.ensureInitialized();
		com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.removeListener(style, listener);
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
