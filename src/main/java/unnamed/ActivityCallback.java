/*
 * Adapts these two questions to ActivityChecker through default methods: isForeground defers to
 * shouldCountTime and canShow to isMainActivity, so implementers write only two methods.
 */
package unnamed;

import android.app.Activity;

/**
 * Tells which activities count for the app's time and which is the main one.
 */
public interface ActivityCallback extends ActivityChecker {

    boolean shouldCountTime(Activity activity);

    boolean isMainActivity(Activity activity);

    @Override
    default boolean isForeground(Activity activity) {
        return shouldCountTime(activity);
    }

    @Override
    default boolean canShow(Activity activity) {
        return isMainActivity(activity);
    }
}
