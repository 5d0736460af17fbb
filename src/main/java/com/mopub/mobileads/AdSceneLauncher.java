/*
 * Opens an ad scene's activity, then, after the ad, opens the next screen for a result, passing
 * the ad format and the test flag as extras.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.airbnb.lottie.model.AdScene;

/**
 * Starts the activities of the ad scenes.
 */
public class AdSceneLauncher {
    /**
     * These are the extra keys the next screen must read to get the ad's format and test mode
     * back.
     */
    public static final String EXTRA_AD_FORMAT = "ad_format";
    public static final String EXTRA_TEST_MODE = "test_mode";

    /** Starts the reward scene's or the plain scene's activity; false when it is off or missing. */
    public static boolean startScene(FragmentActivity activity, boolean rewarded) {
        AdScene scene = rewarded ? com.airbnb.lottie.model.RewardScene.getInstance() : com.airbnb.lottie.model.PlainScene.getInstance();
        Class<?> target = scene.target();
        // A scene whose target is null is treated as switched off, so no intent is built.
        if (target == null) {
            return false;
        }
        try {
            activity.startActivity(new Intent(activity, target));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** After an ad, goes on to the next screen, telling it the ad's format. */
    public static void startNext(Activity activity, Class<?> next, int adFormat, boolean testMode, int requestCode) {
        // A null next screen makes this a no-op, so no result with this request code ever comes
        // back to onActivityResult.
        if (next == null) {
            return;
        }
        Intent intent = new Intent(activity, next).putExtra(EXTRA_AD_FORMAT, adFormat).putExtra(EXTRA_TEST_MODE, testMode);
        activity.startActivityForResult(intent, requestCode);
    }
}
