/*
 * Parses a slot's JSON once in the constructor into final settings, each with a default when its
 * key is absent. It also holds mutable per-load state: the target activity and the callback. The
 * activity is held through a weak reference, so keeping the slot does not keep a closed activity
 * from being collected.
 */
package unnamed;

import android.app.Activity;

import com.dalralor.ness.data.AdStyle;

import daily.fitness.body.exercise.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The settings of one ad slot (1001, 1002...) from the ad config, and the activity it loads for.
 * The frequency rules (com.bumptech.glide.load.*) read their limits from here.
 */
public class AdInstance {
    private final int adKey;
    private final String type;
    private final String unitId;
    private final String provider;
    private final List<AdStyle> styles = new ArrayList<>();
    private final int code;
    private final long interval;
    private final long globalInterval;
    private final int dailyCap;
    private final int maxCount;
    private final int attempts;
    private final long ttl;
    /**
     * Starts as an empty weak reference, so getActivity() returns null until setActivity is
     * called, and again once the activity is collected.
     */
    private WeakReference<Activity> activity = new WeakReference<>(null);
    private AdCallback callback;
    private AdLoader loader;
    private AdSizeHolder layout;

    public AdInstance(int adKey, JSONObject json) {
        this.adKey = adKey;
        this.type = json.optString("type", "interstitial");
        // A missing unit or code falls back to the slot key itself: slot 1002 with no "unit" gets
        // unit id "1002" and code 1002.
        this.unitId = json.optString("unit", String.valueOf(adKey));
        this.provider = json.optString("provider", "");
        this.code = json.optInt("code", adKey);
        this.interval = json.optLong("interval", 0);
        this.globalInterval = json.optLong("globalInterval", 0);
        this.dailyCap = json.optInt("dailyCap", 0);
        this.maxCount = json.optInt("maxCount", 0);
        // The JSON key is "every", not "attempts".
        this.attempts = json.optInt("every", 0);
        // Defaults to 3600000 ms, one hour, when ttl is absent.
        this.ttl = json.optLong("ttl", 3600000L);
        JSONArray names = json.optJSONArray("styles");
        // A missing styles array leaves the list empty; names that AdStyle.getAdStyle maps to null
        // are dropped, and the JSON order is kept.
        for (int i = 0; names != null && i < names.length(); i++) {
            AdStyle style = AdStyle.getAdStyle(names.optString(i));
            if (style != null) {
                styles.add(style);
            }
        }
    }

    public int getAdKey() {
        return adKey;
    }

    /** interstitial, rewarded, native or banner. */
    public String getPlacement() {
        return type;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getProvider() {
        return provider;
    }

    public List<AdStyle> getStyles() {
        // The internal list itself is returned, so a caller that changes it changes the slot's
        // style order.
        return styles;
    }

    /** The slot's code, which also keys its counters. */
    public int getCode() {
        return code;
    }

    /** Least time (ms) between two shows of this slot. */
    public long getInterval() {
        return interval;
    }

    /** Least time (ms) after any ad was shown. */
    public long getGlobalInterval() {
        return globalInterval;
    }

    /** Most shows of this slot a day (0: no limit). */
    public int getDailyCap() {
        return dailyCap;
    }

    /** Most ad shows in all (0: no limit). */
    public int getMaxCount() {
        return maxCount;
    }

    /** Shows only every n-th chance (0: every chance). */
    public int getAttempts() {
        return attempts;
    }

    /** How long (ms) a loaded ad may wait to be shown. */
    public long getTtl() {
        return ttl;
    }

    public Activity getActivity() {
        return activity.get();
    }

    public void setActivity(Activity activity) {
        // Passing null clears the target; each call replaces the old reference with a fresh one.
        this.activity = new WeakReference<>(activity);
    }

    public AdCallback getCallback() {
        return callback;
    }

    public void setCallback(AdCallback callback) {
        this.callback = callback;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public AdSizeHolder getLayout() {
        return layout;
    }

    /** Where a native ad is rendered by a network's own renderer. */
    public RendererConfig getRendererConfig() {
        // Only the native placement gets a renderer config; every native slot uses the same layout
        // and view ids, built anew on each call.
        if (!"native".equals(type)) {
            return null;
        }
        return new RendererConfig(R.layout.ads_mopub_native, R.id.native_ad_icon, R.id.native_ad_image,
                R.id.native_ad_title, R.id.native_ad_body, R.id.native_ad_call_to_action);
    }

    @Override
    public String toString() {
        return "AdInstance{" + adKey + ' ' + type + ' ' + styles + '}';
    }
}
