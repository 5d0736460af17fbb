/*
 * Lazily creates one shared ActivityAdLoader that forwards every call to the static AdSdkBridge.
 * loadAd and showAd call AdManager.ensureInitialized before reaching the bridge, while isLoaded
 * and initialize go straight to it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public class AdSdkSingleton implements ActivityAdLoader {

    /**
     * volatile lets the unlocked first check in getInstance see a fully built instance.
     */
    private static volatile AdSdkSingleton INSTANCE;

    private AdSdkSingleton() {
    }

    public static ActivityAdLoader getInstance() {
        // 双重检查锁机制
        if (INSTANCE == null) {
            synchronized (AdSdkSingleton.class) {
                if (INSTANCE == null) {
                    INSTANCE = new AdSdkSingleton();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public boolean isLoaded() {
        return AdSdkBridge.isLoaded();
    }

    @Override
    public void initialize(Context context) {
        AdSdkBridge.initialize(context);
    }

    @Override
    public void loadAd(Activity activity) {
        AdManager.ensureInitialized();
        AdSdkBridge.loadAd(activity);
    }

    @Override
    public void showAd(Activity activity, boolean forceShow) {
        AdManager.ensureInitialized();
        AdSdkBridge.showAd(activity, forceShow);
    }
}
