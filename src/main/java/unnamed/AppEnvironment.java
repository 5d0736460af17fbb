package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public interface AppEnvironment {

    EventRouter getTaskRunner();

    ActivityChecker getNetworkInfo();

    Context getContext();

    EventTracker getClock();

    LocationProvider getLogger();

    SharedPreferences getPreferences();

    BuildInfo getBuildInfo();

    StorageHelper getStorage();

    CrashHelper getDeviceInfo();

    StatsConfig getAccountStore();

    EventFilter getIdentity();

    UploadStrategy getSessionInfo();

    boolean isDebuggable();
}
