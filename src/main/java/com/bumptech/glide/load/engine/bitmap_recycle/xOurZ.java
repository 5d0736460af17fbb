package com.bumptech.glide.load.engine.bitmap_recycle;

import android.app.Activity;
import android.view.ViewGroup;

import unnamed.AdManager;
import unnamed.RewardedAdListener;
import unnamed.AdShowListener;

/**
 * The static entry of the ad slots that AdDisplayManager calls; it hands everything to AdManager.
 */
public class xOurZ {
    /** Whether the slot has an ad it may show now. */
    public static boolean TsCNwL(int slot) {
        return AdManager.getInstance().isRewardedReady(slot, null);
    }

    public static boolean TsCNwL(int slot, Activity activity) {
        return AdManager.getInstance().isRewardedReady(slot, activity);
    }

    /** Shows the slot's native or banner ad in the layout of an activity. */
    public static boolean TsCNwL(int slot, ViewGroup adLayout, int index) {
        return AdManager.getInstance().showAd(slot, adLayout);
    }

    /** Shows the slot's native or banner ad in a layout outside an activity. */
    public static boolean v0mfPQ(int slot, ViewGroup adLayout, int index) {
        return AdManager.getInstance().showAd(slot, adLayout);
    }

    public static boolean TsCNwL(int slot, Activity activity, boolean highPreferred, AdShowListener listener) {
        return AdManager.getInstance().showAd(slot, activity, listener);
    }

    public static void TsCNwL(int slot, ViewGroup adLayout) {
        AdManager.getInstance().hideAd(slot, adLayout);
    }

    public static void TsCNwL(int slot, RewardedAdListener listener) {
        AdManager.getInstance().setAdListener(slot, listener);
    }

    public static void X7Jtfr(int slot, RewardedAdListener listener) {
        AdManager.getInstance().removeListener(slot, listener);
    }
}
