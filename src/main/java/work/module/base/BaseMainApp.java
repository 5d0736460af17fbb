/*
 * Application subclass that holds a static reference to itself, set in attachBaseContext and again
 * in onCreate. The four static getters all return that one instance and give null before attach.
 * onCreate also starts the foreground activity tracker and reads the device id.
 */
package work.module.base;

import android.app.Application;
import android.content.Context;

import com.airbnb.lottie.ForegroundActivityTracker;
import com.calleto.android.DeviceIds;

/**
 * The application base: it keeps the running instance for the code that has no Context at hand.
 */
public class BaseMainApp extends Application {

    private static BaseMainApp app;

    /**
     * Kept from attach on: manifest receivers and providers can be created before onCreate.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        app = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        app = this;
        // The ads load for the activity in front (AdManager).
        ForegroundActivityTracker.getInstance().start(this);
        // AdMob loads only once the device ids are read.
        DeviceIds.getUuid(this);
    }

    public static BaseMainApp getApp() {
        return app;
    }

    public static BaseMainApp getInstance() {
        return app;
    }

    public static Context getContext() {
        return app;
    }

    public static Context getAppContext() {
        return app;
    }
}
