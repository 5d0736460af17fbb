/*
 * Each switch is a separate boolean in the "ad_sdk_bridge" preferences. Only ad_enabled is read
 * back here, and it stays true until the dialog turns it off. Loading, readiness checks and
 * showing all go to AdManager's singleton for SLOT. Each of them returns early, or reports nothing
 * loaded, while ads are off.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import work.module.base.BaseMainApp;

/**
 * The ad SDK's switches as the privacy dialog sets them (tracking, ads, personalised ads), kept in
 * preferences, and the full-screen ad that AdSdkSingleton loads and shows: AdManager's welcome
 * slot, served only while ads are switched on.
 */
public class AdSdkBridge {
    /**
     * The AdManager slot id used by every load, readiness check and show here.
     */
    static final int SLOT = 1001;
    private static final String PREFS = "ad_sdk_bridge";

    private static SharedPreferences prefs() {
        return BaseMainApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setTrackingEnabled(boolean enabled) {
        prefs().edit().putBoolean("tracking_enabled", enabled).apply();
    }

    public static void setAdEnabled(boolean enabled) {
        prefs().edit().putBoolean("ad_enabled", enabled).apply();
    }

    public static void setPersonalized(boolean enabled) {
        prefs().edit().putBoolean("personalized", enabled).apply();
    }

    static boolean isAdEnabled() {
        return prefs().getBoolean("ad_enabled", true);
    }

    public static void initialize(Context context) {
        AdManager.ensureInitialized();
    }

    public static void loadAd(Activity activity) {
        if (isAdEnabled()) {
            AdManager.getInstance().requestAd(SLOT, activity);
        }
    }

    public static boolean isLoaded() {
        // The && short-circuits, so AdManager is not consulted while ads are off.
        return isAdEnabled() && AdManager.getInstance().isRewardedReady(SLOT, null);
    }

    /** Shows the loaded ad; forceShow also asks for a new one when none is ready. */
    public static void showAd(Activity activity, boolean forceShow) {
        if (!isAdEnabled()) {
            return;
        }
        // showInterstitial is called below whether or not this new request was just made.
        if (forceShow && !isLoaded()) {
            AdManager.getInstance().requestAd(SLOT, activity);
        }
        AdManager.getInstance().showInterstitial(SLOT, activity);
    }

    /** The privacy policy link. */
    public static void onLinkClicked(Context context) {
        // This link and handleClick both go to the same delegate method.
        AdManager.getDelegate().handleClick(context);
    }

    /** The second link of the privacy text: the same policy page. */
    public static void handleClick(Context context) {
        AdManager.getDelegate().handleClick(context);
    }
}
