/*
 * Declares the getters through which callers reach shared services (event routing, upload settings
 * and strategy, preferences, storage, filters, build info) and a check for whether internet
 * permission is held.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public interface AppEnvironment {

    EventRouter getEventRouter();

    ActivityChecker getActivityChecker();

    Context getContext();

    UploadSettings getUploadSettings();

    PriorityProvider getPriorityPolicy();

    SharedPreferences getPreferences();

    BuildInfo getBuildInfo();

    StorageHelper getStorage();

    DailyActiveReporter getDailyActiveReporter();

    StatsConfig getSettings();

    EventFilter getEventFilter();

    UploadStrategy getUploadStrategy();

    boolean hasInternetPermission();
}
