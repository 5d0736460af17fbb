/*
 * Stores attribution fields in the private "ad_params" preferences file through save, and reads
 * them back one key at a time. The getters use the application context, so callers need no context
 * of their own.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

import work.module.base.BaseMainApp;

/**
 * The install's attribution (media source, campaign, ad set, ad group) as the attribution SDK
 * reported it, sent with ad and config requests; empty until it has been reported.
 */
public class AdParams {
    /**
     * The getters index this array by position, so this order must stay fixed.
     */
    private static final String[] KEYS = {"media_source", "campaign", "adset", "adgroup"};

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("ad_params", Context.MODE_PRIVATE);
    }

    static void save(Context context, Map<String, String> data) {
        SharedPreferences.Editor editor = prefs(context).edit();
        for (String key : KEYS) {
            // Keys that are missing or null keep any earlier stored value, and keys not listed
            // here are ignored.
            if (data.get(key) != null) {
                editor.putString(key, data.get(key));
            }
        }
        editor.apply();
    }

    private static String get(int index) {
        return prefs(BaseMainApp.getAppContext()).getString(KEYS[index], "");
    }

    public static String getMediaSource() {
        return get(0);
    }

    public static String getCampaign() {
        return get(1);
    }

    public static String getAdSet() {
        return get(2);
    }

    public static String getAdGroup() {
        return get(3);
    }
}
