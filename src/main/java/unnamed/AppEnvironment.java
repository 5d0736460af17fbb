package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public interface AppEnvironment {

    EventRouter getEventRouter();

    ActivityChecker getActivityChecker();

    Context getContext();

    EventTracker getEventTracker();

    PriorityProvider getPriorityPolicy();

    SharedPreferences getPreferences();

    Preferences getBuildInfo();

    StorageHelper getStorage();

    DailyActiveReporter getDailyActiveReporter();

    TrackInfo getSettings();

    PacketFilter getEventFilter();

    SensorHelper getUploadStrategy();

    boolean hasInternetPermission();
}
