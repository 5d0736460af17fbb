/*
 * Gives the lifecycle trackers their shared EventQueue and MonitorHandler, plus empty versions of
 * the callbacks they ignore. Subclasses implement the remaining activity callbacks and
 * onEnvironmentReady.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Base of the activity-lifecycle trackers of the analytics SDK. release() runs when the app has
 * stayed in the background (monitorHandler) and sends what the open timers have counted.
 */
abstract class BaseLifecycleTracker implements Application.ActivityLifecycleCallbacks, Releasable {
    final EventQueue queue;
    final MonitorHandler monitorHandler;

    BaseLifecycleTracker(EventQueue queue, MonitorHandler handler) {
        this.queue = queue;
        this.monitorHandler = handler;
    }

    public abstract void onEnvironmentReady();

    /**
     * Whether the activity's time counts for the app's time.
     */
    boolean isActivityTracked(Activity activity) {
        // Reads the checker from the queue's environment on every call, so a change of environment
        // takes effect at once.
        return queue.getEnvironment().getActivityChecker().isForeground(activity);
    }

    @Override
    public void release() {
        queue.commitTimers();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
