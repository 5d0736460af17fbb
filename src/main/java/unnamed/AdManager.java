/*
 * Keeps one AdSource per slot id in a SparseArray, created lazily from the slot's JSON in the ad
 * config and then reused. Every public entry goes through source(), which also points the slot's
 * AdInstance at the activity to use. Most entries go through enabledSource() first, so with ads
 * switched off they do nothing and report false. ConfigReader.read is called on each check, and
 * this class keeps no copy of the config. The manager also records in its own preferences whether
 * the privacy page was opened, and holds the promotion network's state.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.airbnb.lottie.ForegroundActivityTracker;
import com.bumptech.glide.load.engine.bitmap_recycle.AdSource;
import com.calleto.android.ConfigReader;
import com.calleto.android.DebugLog;
import com.dalralor.ness.adreport.AdImpressionReporter;
import com.dalralor.ness.adreport.FilterReason;

import org.json.JSONObject;

import daily.fitness.body.exercise.R;
import work.module.base.BaseMainApp;

/**
 * The app's ad manager. Each ad slot (1001 welcome, 1002 plan list, 1003-1005 training, 1006
 * plan unlock) is set up from the ad config and served by its own source (AdSource), which loads
 * through the mediation, applies the frequency rules and tells the slot's listeners.
 */
public class AdManager {
    public static final Config adConfig = new Config();
    public static final AdManager instance = new AdManager();
    private static final Delegate delegate = new Delegate();
    private static final String PREFS = "ad_manager";

    /**
     * Sources live for the manager's lifetime and nothing here removes one, so a slot's listeners
     * and state persist across screens.
     */
    private final SparseArray<AdSource> sources = new SparseArray<>();

    // The app's own promotion network (AdLoadTask and its ResponseHandler): the style of the slot
    // it fills, the ad it loaded, and the reporter of the ads it drops.
    AdUnitInfo item;
    PromoAd loadedAd;
    final PromoReporter reporter = new PromoReporter();

    public static AdManager getInstance() {
        return instance;
    }

    public static AdManager getDefault() {
        return instance;
    }

    public static Delegate getDelegate() {
        return delegate;
    }

    /** The config is read when first needed; this only makes sure the manager exists. */
    public static void ensureInitialized() {
        getInstance();
    }

    /** Nothing to do: ads without an activity of their own follow the activity in front (BaseMainApp). */
    public void attach(Activity activity) {
    }

    /**
     * Returns null when the config has no entry for the slot; nothing is stored then, so a later
     * call looks again.
     */
    private AdSource source(int slot, Activity activity) {
        AdSource source = sources.get(slot);
        if (source == null) {
            JSONObject json = adConfig.slot(slot);
            if (json == null) {
                return null;
            }
            source = new AdSource(new AdInstance(slot, json));
            sources.put(slot, source);
        }
        // Ads load for the given activity, else for the activity in front, else for the
        // application (and then show without a window of their own).
        Activity owner = activity != null ? activity : ForegroundActivityTracker.getInstance().getResumedActivity();
        // A finishing activity becomes null, and this runs on every call, so the instance always
        // reflects the latest caller, not the one that created the source.
        source.getAdInstance().setActivity(owner != null && !owner.isFinishing() ? owner : null);
        return source;
    }

    /**
     * Gate for all load and show paths; setAdListener, removeListener and hideAd skip it, so
     * listeners can be managed while ads are off.
     */
    private AdSource enabledSource(int slot, Activity activity) {
        return adConfig.isAdEnabled() ? source(slot, activity) : null;
    }

    public void preload(int slot) {
        loadAd(slot);
    }

    public void loadAd(int slot) {
        // A null activity makes the load target the foreground activity, if any.
        AdSource source = enabledSource(slot, null);
        if (source != null) {
            source.load();
        }
    }

    public void loadAd(int slot, RewardedAdListener listener) {
        AdSource source = enabledSource(slot, null);
        if (source != null) {
            source.setListener(listener);
            source.load();
        }
    }

    public void requestAd(int slot, Activity activity) {
        AdSource source = enabledSource(slot, activity);
        if (source != null) {
            source.load();
        }
    }

    public boolean isRewardedReady(int slot, Activity activity) {
        AdSource source = enabledSource(slot, activity);
        return source != null && source.isReady();
    }

    /** Shows the slot's loaded full-screen ad on activity; false when it is not shown. */
    public boolean showInterstitial(int slot, Activity activity) {
        AdSource source = enabledSource(slot, activity);
        return source != null && source.show();
    }

    /**
     * Makes listener the slot's listener, and shows the ad when it is not already showing.
     */
    public boolean showRewarded(int slot, RewardedAdListener listener) {
        AdSource source = enabledSource(slot, null);
        if (source == null) {
            return false;
        }
        source.setListener(listener);
        // An ad already on screen counts as success without a second show, so repeated calls only
        // swap the listener.
        return source.isShowing() || source.show();
    }

    /**
     * Shows the slot's ad on activity; listener hears when it is shown and dismissed, or at once
     * dismissed when no ad is shown, so the caller goes on either way.
     */
    public boolean showAd(int slot, Activity activity, AdShowListener listener) {
        AdSource source = enabledSource(slot, activity);
        // The wrapper is built only when a source exists; if show() fails it is removed again, so
        // it never hears a later show.
        ToggleAdListener adListener = source == null ? null : new ToggleAdListener(source, listener);
        if (source != null) {
            source.addListener(adListener);
            if (source.show()) {
                return true;
            }
            source.removeListener(adListener);
        }
        // Reached both when no source exists and when show() refuses, so listener gets one
        // dismissal either way; listener must not be null.
        listener.onAdDismissed(false);
        return false;
    }

    /** Binds the slot's native or banner ad into container (loading one when none is ready). */
    public boolean showAd(int slot, ViewGroup container) {
        // A container whose context is not an activity, for example one wrapped in a
        // ContextWrapper, gives null, and the slot falls back to the foreground activity.
        Activity activity = container.getContext() instanceof Activity ? (Activity) container.getContext() : null;
        AdSource source = enabledSource(slot, activity);
        return source != null && source.showIn(container);
    }

    public void hideAd(int slot, ViewGroup container) {
        // Uses only an existing source and skips the enabled check, so hiding still works after
        // ads are turned off.
        AdSource source = sources.get(slot);
        if (source != null) {
            source.hide(container);
        }
    }

    public void setAdListener(int slot, RewardedAdListener listener) {
        AdSource source = source(slot, null);
        if (source != null) {
            source.setListener(listener);
        }
    }

    public void setRewardedListener(int slot, RewardedAdListener listener) {
        setAdListener(slot, listener);
    }

    public void removeListener(int slot, RewardedAdListener listener) {
        AdSource source = sources.get(slot);
        if (source != null) {
            source.removeListener(listener);
        }
    }

    public boolean isPrivacyShown() {
        // True only after Delegate.handleClick has run at least once; nothing here resets the
        // flag.
        return prefs().getBoolean("privacy_shown", false);
    }

    /** Opens the privacy policy page. */
    public void showPrivacyPolicy(Context context, boolean fromSettings) {
        // Goes through the shared Delegate, so opening the page from here also sets the flag read
        // by isPrivacyShown.
        delegate.handleClick(context);
    }

    private static SharedPreferences prefs() {
        return BaseMainApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The promotion ad loaded (it is in loadedAd). */
    void onPromoLoaded() {
        DebugLog.log("AdManager", "promotion ad loaded");
    }

    /** The promotion ad failed to load or was dropped, for reason. */
    void onPromoFailed(String reason) {
        // Clearing loadedAd means a failed or dropped promotion leaves no stale ad behind.
        loadedAd = null;
        DebugLog.log("AdManager", "promotion ad failed:", reason);
    }

    static class PromoReporter {
        private final AdImpressionReporter impressions = new AdImpressionReporter();

        void report(FilterReason reason, Config config, AdUnitInfo item) {
            impressions.onResultType(null, reason, item);
        }
    }

    /** Whether ads are on, and each slot's settings, from the ad config (ConfigReader). */
    public static class Config {
        public Context getContext() {
            return BaseMainApp.getAppContext();
        }

        public boolean isAdEnabled() {
            // Ads are off unless the config sets enabled to true; a missing key counts as off.
            return ConfigReader.read(BaseMainApp.getAppContext()).optBoolean("enabled", false);
        }

        JSONObject slot(int slot) {
            // Slots are looked up by decimal string, so slot 1003 reads the "1003" member; a
            // missing slots object or entry gives null.
            JSONObject slots = ConfigReader.read(BaseMainApp.getAppContext()).optJSONObject("slots");
            return slots == null ? null : slots.optJSONObject(String.valueOf(slot));
        }
    }

    /** Opens the privacy policy page and records that it was shown. */
    public static class Delegate {
        public void handleClick(Context context) {
            // The flag is written before the intent starts, so it is set even when no app can open
            // the page.
            prefs().edit().putBoolean("privacy_shown", true).apply();
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.ads_privacy_url)));
            // An activity can start the page in its own task; any other context needs NEW_TASK or
            // startActivity throws.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // No browser: nothing to open it with.
            }
        }
    }

    /** Passes one show of a slot to an AdShowListener, then unregisters itself. */
    private static class ToggleAdListener extends NoOpAdListener {
        private final AdSource source;
        private final AdShowListener listener;

        ToggleAdListener(AdSource source, AdShowListener listener) {
            this.source = source;
            this.listener = listener;
        }

        @Override
        public void onAdShow(AdInstance instance, QueuedTask task) {
            listener.onAdShown();
        }

        @Override
        public void onAdClose(AdInstance instance, QueuedTask task) {
            // The wrapper is detached before the listener runs, so a show started from
            // onAdDismissed does not reach this wrapper.
            source.removeListener(this);
            listener.onAdDismissed(false);
        }
    }
}
