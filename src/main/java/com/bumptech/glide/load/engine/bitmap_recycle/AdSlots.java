package com.bumptech.glide.load.engine.bitmap_recycle;

import android.app.Activity;
import android.view.ViewGroup;

import unnamed.AdManager;
import unnamed.RewardedAdListener;
import unnamed.AdShowListener;

/**
 * The static entry of the ad slots that AdDisplayManager calls; it hands everything to AdManager.
 */
public class AdSlots {
    /** Whether the slot has an ad it may show now. */
    public static boolean isReady(int slot) {
        return AdManager.getInstance().isRewardedReady(slot, null);
    }

    public static boolean isReady(int slot, Activity activity) {
        return AdManager.getInstance().isRewardedReady(slot, activity);
    }

    /** Shows the slot's native or banner ad in the layout of an activity. */
    public static boolean showInActivity(int slot, ViewGroup adLayout, int index) {
        return AdManager.getInstance().showAd(slot, adLayout);
    }

    /** Shows the slot's native or banner ad in a layout outside an activity. */
    public static boolean showOutsideActivity(int slot, ViewGroup adLayout, int index) {
        return AdManager.getInstance().showAd(slot, adLayout);
    }

    public static boolean show(int slot, Activity activity, boolean highPreferred, AdShowListener listener) {
        return AdManager.getInstance().showAd(slot, activity, listener);
    }

    public static void hide(int slot, ViewGroup adLayout) {
        AdManager.getInstance().hideAd(slot, adLayout);
    }

    public static void setListener(int slot, RewardedAdListener listener) {
        AdManager.getInstance().setAdListener(slot, listener);
    }

    public static void removeListener(int slot, RewardedAdListener listener) {
        AdManager.getInstance().removeListener(slot, listener);
    }
}
