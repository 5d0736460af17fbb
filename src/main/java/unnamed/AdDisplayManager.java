/*
 * Provides ad readiness checks, display, hiding and rewarded-listener registration through one
 * lazily created shared instance. Every ad call except initialize first runs
 * AdManager.ensureInitialized and then forwards to the matching AdSlots call, so this class keeps
 * no state beyond the singleton itself. The group check picks an activity or non-activity path
 * from the layout's context. initialize runs SdkInitializer.showAds and turns any failure into
 * false.
 */
package unnamed;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import defpackage.SdkInitializer;

public class AdDisplayManager implements AdDisplay {
	private AdDisplayManager() {
	}

	/**
	 * Volatile so the double-checked locking in getInstance never hands another thread a partly
	 * constructed instance.
	 */
	private static volatile AdDisplayManager instance;

	public static AdDisplay getInstance() {
		if (instance == null) {
			synchronized (AdDisplayManager.class) {
				// Checked again inside the lock because another thread may have created the
				// instance while this one waited.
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
		return com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.isReady(slot);
	}

	@Override
	public boolean isReadyIn(int slot, Activity activity) {
		AdManager.ensureInitialized();
		return com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.isReady(slot, activity);
	}

	@Override
	public boolean isReadyInFragment(int slot, FragmentActivity activity) {
		AdManager.ensureInitialized();
		return com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.isReady(slot, activity);
	}

	@Override
	public boolean isReadyInGroup(int slot, ViewGroup adLayout) {
		// Uses index 0 as the default position within the group.
		return isReadyInGroupAt(slot, adLayout, 0);
	}

	public boolean isReadyInGroupAt(int slot, ViewGroup adLayout, int index) {
		AdManager.ensureInitialized();
		// A layout whose context is itself an Activity takes the activity path; any other context,
		// including a wrapper around an Activity, takes the other path.
		if (adLayout.getContext() instanceof Activity) {
			return com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.showInActivity(slot, adLayout, index);
		} else {
			return com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.showOutsideActivity(slot, adLayout, index);
		}
	}

	@Override
	public boolean showAd(int slot, Activity activity, AdShowListener listener) {
		// Sets highPreferred to false by default.
		return showAdWithOptions(slot, activity, false, listener);
	}

	public boolean showAdWithOptions(int slot, Activity activity, boolean highPreferred, AdShowListener listener) {
		AdManager.ensureInitialized();
		return com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.show(slot, activity, highPreferred, listener);
	}

	@Override
	public void hideAd(int slot, final ViewGroup adLayout) {
		AdManager.ensureInitialized();
		com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.hide(slot, adLayout);
	}

	@Override
	public void setListener(int slot, @NonNull RewardedAdListener listener) {
		AdManager.ensureInitialized();
		com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.setListener(slot, listener);
	}

	@Override
	public void removeListener(int slot, @NonNull RewardedAdListener listener) {
		AdManager.ensureInitialized();
		com.bumptech.glide.load.engine.bitmap_recycle.AdSlots.removeListener(slot, listener);
	}

	@Override
	public boolean initialize(FragmentActivity activity, boolean debug) {
		// Catching Throwable, errors included, makes any failure in SDK setup report false instead
		// of propagating to the caller.
		try {
			return SdkInitializer.showAds(activity, debug);
		} catch (Throwable e) {
			// Any failure counts as unsuccessful.
		}
		return false;
	}
}
