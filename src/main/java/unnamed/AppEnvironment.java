package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public interface AppEnvironment {

    EventRouter getTaskRunner();

    ActivityChecker getNetworkInfo();

    Context getContext();

    UploadSettings getClock();

    PriorityProvider getLogger();

    SharedPreferences getPreferences();

    Preferences getBuildInfo();

    StorageHelper getStorage();

    CrashHelper getDeviceInfo();

    TrackInfo getAccountStore();

    PacketFilter getIdentity();

    SensorHelper getSessionInfo();

    boolean isDebuggable();
}
