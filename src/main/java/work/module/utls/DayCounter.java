/*
 * Keeps named integer counters in SharedPrefs, using the context returned by AdSdk.getContext().
 * increment reads a counter, falling back to the given default, and writes that value plus one.
 */
package work.module.utls;

import android.content.Context;

import com.calleto.android.SharedPrefs;

public class DayCounter {
    private static String dayKey = "day_key";
    private static String intervalKey = "day_interval_key";

    public static void increment(String key, int defaultInitial) {
        int value = getValue(key, defaultInitial);
        setValue(key, value+1);
    }

    public static int getValue(String day, int defaultInitial) {
        Context context = com.facebook.internal.AdSdk.getContext();

        int value = SharedPrefs.getInstance(context).getInt(day, defaultInitial);
        return value;
    }

    public static void setValue(String day, int value) {
        Context context = com.facebook.internal.AdSdk.getContext();
        // A null context makes the write a silent no-op, so increment then leaves the stored
        // counter unchanged.
        if (context  == null) {
            return;
        }
        SharedPrefs.getInstance(context).putInt(day, value);

    }

}
