/*
 * Coordinates with AdRequest through two static slots: the current screen and the request it
 * hosts. onCreate reruns the pending request's load, close finishes the screen only for its owner,
 * and onDestroy clears the screen slot.
 */
package com.dalralor.ness.request.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * A blank screen that hosts the ads needing an activity while they load and show; it closes when
 * its ad has closed or failed.
 */
public class WaitingActivity extends Activity {
    /**
     * Holds the live screen. It is set in onCreate and cleared only by the same instance's
     * onDestroy.
     */
    private static WaitingActivity instance;
    /** The request whose ad the screen hosts; it runs (again) once the screen exists. */
    static AdRequest request;

    public static WaitingActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        if (request != null) {
            // load reads adInfo and adSettings again, so the request keeps its state between the
            // two runs.
            request.load(request.adSettings, request.callback);
        }
    }

    /** Closes the screen when it hosts the ad of done, which has closed or failed. */
    static void close(AdRequest done) {
        if (request == done) {
            request = null;
            if (instance != null) {
                instance.finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // This check keeps a newer screen, created before this one is destroyed, from being
        // forgotten.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
