/*
 * Static helpers for the ad overlays that toggle the system bars, convert dp to pixels and check
 * for an accelerometer.
 */
package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;

/**
 * Screen helpers of the ad overlays.
 */
public class ScreenUtils {
    /** Shows the system bars, or hides them for a full-screen ad. */
    public static void setSystemBarsVisible(Activity activity, boolean visible) {
        View decor = activity.getWindow().getDecorView();
        // IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again, without
        // clearing these flags.
        decor.setSystemUiVisibility(visible ? View.SYSTEM_UI_FLAG_VISIBLE
                : View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel for non-negative dp; for example,
     * 10 dp at density 2.75 gives 27.5 + 0.5, which truncates to 28.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether the device can tell a shake (it has an accelerometer). */
    public static boolean hasAccelerometer(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // A missing sensor service counts as having no accelerometer.
        return manager != null && manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null;
    }
}
