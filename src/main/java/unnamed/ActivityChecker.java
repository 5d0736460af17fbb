/*
 * Declares two yes-or-no checks on an Activity: foreground state and showability.
 */
package unnamed;

import android.app.Activity;

public interface ActivityChecker {

    boolean isForeground(Activity activity);
    boolean canShow(Activity activity);



}
