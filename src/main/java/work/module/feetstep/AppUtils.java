/*
 * Lifecycle check used before touching an activity from posted work.
 */
package work.module.feetstep;

import android.app.Activity;
import android.os.Build;

final class AppUtils {

    /**
     * False once the activity is finishing or destroyed, so posted work can skip it.
     */
    static boolean isActivityAlive(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // isDestroyed exists only from API 17, so older devices rely on isFinishing alone.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }
}
