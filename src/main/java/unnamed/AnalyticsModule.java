/*
 * Acts as the shared environment for the analytics code. It lazily builds each collaborator on
 * first request and caches it in a field, so later calls get the same instance. Most collaborators
 * receive this module so they can reach the context, preferences and one another through the
 * AppEnvironment getters. The preferences file is opened eagerly in the constructor, and every
 * other component is created only when first asked for.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class AnalyticsModule implements AppEnvironment {

    Context appContext;
    
    ConfigManager configManager;
    
    UploadSettings eventTracker;
    
    UploadStrategy uploadStrategy;
    
    ActivityCallback activityFilter;
    
    EventFilter eventFilter;
    
    DailyActiveReporter dailyActiveReporter;
    
    DeviceInfoProvider deviceHelper;
    
    EventRouter eventRouter;
    
    StorageHelper storageHelper;
    
    PriorityPolicy priorityPolicy;

    SharedPreferences preferences;
    
    public AnalyticsModule(Context context) {
        // Keeps the application context rather than the one passed in, so a short-lived Activity
        // is not retained for the life of the module.
        appContext = context.getApplicationContext();
        // Mode 0 is Context.MODE_PRIVATE. Opening the file here means getPreferences never returns
        // null once construction succeeds.
        preferences = appContext.getSharedPreferences("analy_sdk", 0);
    }
    
    public ConfigManager getConfigManager() {
        if (configManager == null) {
            configManager = new ConfigManager(this);
        }
        return configManager;
    }
    
    @Override
    public BuildInfo getBuildInfo() {
        // The DeviceInfoProvider also serves as the BuildInfo, so both getters share one cached
        // instance.
        return getDeviceHelper();
    }
    
    @Override
    public ActivityCallback getActivityChecker() {
        if (activityFilter == null) {
            // Unlike the other collaborators, this one is built from the context alone rather than
            // from this module.
            activityFilter = new ActivityFilter(appContext);
        }
        return activityFilter;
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
    public boolean hasInternetPermission() {
        // Never returns false: a missing INTERNET permission throws a RuntimeException, so callers
        // use this as an assertion.
        if (!PermissionUtil.hasPermission(appContext, "android.permission.INTERNET")) {
            throw new RuntimeException("没有android.permission.INTERNET权限");
        }
        return true;
    }
    
    @Override
    public UploadSettings getUploadSettings() {
        if (eventTracker == null) {
            eventTracker = new DefaultUploadSettings(this);
        }
        return eventTracker;
    }
    
    @Override
    public DailyActiveReporter getDailyActiveReporter() {
        if (dailyActiveReporter != null) return dailyActiveReporter;
        
        // When unsupported, the field stays null. That means isSupported is checked again on every
        // call, and callers must handle a null result.
        if (DailyActiveReporter.isSupported(getContext())) {
            dailyActiveReporter = new DailyActiveReporter(this);
        } else {
            dailyActiveReporter = null;
        }
        return dailyActiveReporter;
    }

    @Override
    public UploadStrategy getUploadStrategy() {
        if (uploadStrategy == null) {
            uploadStrategy = new DefaultUploadStrategy(this);
        }
        return uploadStrategy;
    }
    
    @Override
    public PriorityProvider getPriorityPolicy() {
        if (priorityPolicy == null) {
            priorityPolicy = new PriorityPolicy();
        }
        return priorityPolicy;
    }


    @Override
    public StatsConfig getSettings() {
        // Shares the instance returned by getConfigManager.
        return getConfigManager();
    }

    @Override
    public EventRouter getEventRouter() {
        if (eventRouter == null) {
            eventRouter = new EventRouter(this);
        }
        return eventRouter;
    }

    @Override
    public StorageHelper getStorage() {
        if (storageHelper == null) {
            storageHelper = new DefaultStorageHelper(this);
        }
        return storageHelper;
    }

    @Override
    public EventFilter getEventFilter() {
        if (eventFilter == null) {
            eventFilter = new ActiveBuyAttribution(this);
        }
        return eventFilter;
    }
}
