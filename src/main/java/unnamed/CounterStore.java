/*
 * Keeps integer counters and last-show times in a private SharedPreferences file, with keys
 * prefixed c_ for counts, d_ for the day a counter was last refreshed and t_ for persisted times.
 * Times that are not persisted go into a static map and are lost when the process ends. Shows are
 * recorded with setPersist or markShown, and limits are tested with isCurrent and isFresh. The
 * GLOBAL key holds the time of the latest show of any ad.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

import work.module.base.BaseMainApp;

/**
 * The counters and show times behind the ad frequency rules (com.bumptech.glide.load.*), kept in
 * preferences. Show times that are not to persist live only in memory.
 */
public class CounterStore {
    private static final String PREFS = "ad_counters";
    private static final String GLOBAL = "global";
    private static final Map<String, Long> memoryTimes = new HashMap<>();

    private static SharedPreferences prefs() {
        return BaseMainApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static boolean contains(String key) {
        return prefs().contains("c_" + key);
    }

    public static int get(String key, int def) {
        return prefs().getInt("c_" + key, def);
    }

    public static void put(String key, int value) {
        prefs().edit().putInt("c_" + key, value).apply();
    }

    public static void reset(String key, int value) {
        put(key, value);
    }

    public static void increment(String key) {
        put(key, get(key, 0) + 1);
    }

    /** Starts the counter again at value when it was last counted on another day. */
    public static void refresh(String key, int value) {
        // Whole days since the epoch, so the day turns at UTC midnight rather than local midnight;
        // e.g. 90000000 ms is day 1.
        long today = System.currentTimeMillis() / 86400000L;
        if (prefs().getLong("d_" + key, -1) != today) {
            prefs().edit().putInt("c_" + key, value).putLong("d_" + key, today).apply();
        }
    }

    /** Whether the counter is still under limit. */
    public static boolean isCurrent(String key, int limit, int def) {
        return get(key, def) < limit;
    }

    /** Records now as the key's last show; persist keeps it over restarts. */
    public static void setPersist(String key, boolean persist) {
        long now = System.currentTimeMillis();
        if (persist) {
            prefs().edit().putLong("t_" + key, now).apply();
        } else {
            memoryTimes.put(key, now);
        }
    }

    /** Whether interval ms have passed since the key's last show. */
    public static boolean isFresh(String key, long interval, boolean persist, int code) {
        // A persisted key that was never stored reads as 0 and so counts as fresh. A memory key
        // never set reads as null, and null is always fresh.
        Long last = persist ? (Long) prefs().getLong("t_" + key, 0) : memoryTimes.get(key);
        return last == null || System.currentTimeMillis() - last >= interval;
    }

    /** Records an ad show for the rules that span all slots. */
    public static void markShown() {
        setPersist(GLOBAL, true);
        increment(com.bumptech.glide.load.MaxCountRule.COUNT_KEY);
    }

    /** Whether interval ms have passed since any ad was shown. */
    public static boolean isGloballyFresh(long interval, boolean requiresNetwork, int code) {
        return isFresh(GLOBAL, interval, true, code);
    }
}
