package com.airbnb.lottie;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Follows which activity of the app is in front, for ads that show over it.
 */
public class ForegroundActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ForegroundActivityTracker INSTANCE = new ForegroundActivityTracker();
    private Application application;
    private Activity resumed;

    public static ForegroundActivityTracker getInstance() {
        return INSTANCE;
    }

    public void start(Application application) {
        stop();
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** The activity in front, null while none is. */
    public Activity getResumedActivity() {
        return resumed;
    }

    /** Stops following. */
    public void stop() {
        if (application != null) {
            application.unregisterActivityLifecycleCallbacks(this);
            application = null;
        }
        resumed = null;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        resumed = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (resumed == activity) {
            resumed = null;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
