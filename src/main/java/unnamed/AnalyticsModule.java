package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Helpers are created on first use and cached, so each getter returns the same instance from then
 * on.
 */
public class AnalyticsModule implements AppEnvironment {

    Context appContext;
    
    ConfigManager sessionHelper;
    
    UploadSettings eventTracker;
    
    SensorHelper sensorHelper;
    
    ActivityCallback userHelper;
    
    PacketFilter networkHelper;
    
    CrashHelper crashHelper;
    
    DeviceInfoProvider deviceHelper;
    
    EventRouter appInfoHelper;
    
    StorageHelper storageHelper;
    
    PriorityPolicy locationHelper;

    SharedPreferences preferences;
    
    public AnalyticsModule(Context context) {
        // The application context avoids holding an activity. The preferences file is opened with
        // mode 0, which is private.
        appContext = context.getApplicationContext();
        preferences = appContext.getSharedPreferences("analy_sdk", 0);
    }
    
    public ConfigManager getSessionHelper() {
        if (sessionHelper == null) {
            sessionHelper = new ConfigManager(this);
        }
        return sessionHelper;
    }
    
    @Override
    public Preferences getBuildInfo() {
        // Returns the same object as getDeviceHelper.
        return getDeviceHelper();
    }
    
    @Override
    public ActivityCallback getNetworkInfo() {
        if (userHelper == null) {
            userHelper = new ActivityFilter(appContext);
        }
        return userHelper;
    }
    
    @Override
    public SharedPreferences getPreferences() {
        return preferences;
    }
    
    public DeviceInfoProvider getDeviceHelper() {
        if (deviceHelper == null) {
            deviceHelper = new DeviceInfoProvider(this);
        }
        return deviceHelper;
    }

    @Override
    public Context getContext() {
        return appContext;
    }
    
    @Override
    public boolean isDebuggable() {
        // Throws when the INTERNET permission is missing and otherwise always returns true.
        if (!PermissionUtil.hasPermission(appContext, "android.permission.INTERNET")) {
            throw new RuntimeException("没有android.permission.INTERNET权限");
        }
        return true;
    }
    
    @Override
    public UploadSettings getClock() {
        if (eventTracker == null) {
            eventTracker = new DefaultUploadSettings(this);
        }
        return eventTracker;
    }
    
    @Override
    public CrashHelper getDeviceInfo() {
        if (crashHelper != null) return crashHelper;
        
        // When the helper is unsupported, null is returned and the support check runs again on
        // every call.
        if (CrashHelper.isSupported(getContext())) {
            crashHelper = new CrashHelper(this);
        } else {
            crashHelper = null;
        }
        return crashHelper;
    }

    @Override
    public SensorHelper getSessionInfo() {
        if (sensorHelper == null) {
            sensorHelper = new DefaultSensorHelper(this);
        }
        return sensorHelper;
    }
    
    @Override
    public PriorityProvider getLogger() {
        if (locationHelper == null) {
            locationHelper = new PriorityPolicy();
        }
        return locationHelper;
    }


    @Override
    public TrackInfo getAccountStore() {
        // Shares the instance returned by getSessionHelper.
        return getSessionHelper();
    }

    @Override
    public EventRouter getTaskRunner() {
        if (appInfoHelper == null) {
            appInfoHelper = new EventRouter(this);
        }
        return appInfoHelper;
    }

    @Override
    public StorageHelper getStorage() {
        if (storageHelper == null) {
            storageHelper = new DefaultStorageHelper(this);
        }
        return storageHelper;
    }

    @Override
    public PacketFilter getIdentity() {
        if (networkHelper == null) {
            networkHelper = new ActiveBuyAttribution(this);
        }
        return networkHelper;
    }
}
