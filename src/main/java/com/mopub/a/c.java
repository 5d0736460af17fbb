package com.mopub.a;

import android.content.Context;

import com.calleto.android.ConfigReader;
import com.calleto.android.PrefsHelper;
import com.mopub.mobileads.b;

import org.json.JSONObject;

import work.module.base.BaseMainApp;

/**
 * The promo overlay settings from the ad config ("promo": enabled, maxPerDay, design), and the
 * day the promo counts belong to.
 */
public class c {
    static final String n = "promo_day";

    static b a(Context context) {
        JSONObject promo = promo(context);
        b data = new b();
        data.p = promo.optInt("maxPerDay", 0);
        data.q = promo.optInt("design", 0);
        return data;
    }

    static boolean c(Context context) {
        return promo(context).optBoolean("enabled", false);
    }

    private static JSONObject promo(Context context) {
        JSONObject promo = ConfigReader.read(context).optJSONObject("promo");
        return promo == null ? new JSONObject() : promo;
    }

    /** Whether the counts stored under key are today's; when not, today is stored. */
    static boolean a(String key) {
        PrefsHelper prefs = PrefsHelper.getInstance(BaseMainApp.getAppContext());
        int today = (int) (System.currentTimeMillis() / 86400000L);
        if (prefs.getInt(key, -1) == today) {
            return true;
        }
        prefs.putInt(key, today);
        return false;
    }

    static boolean a(b data, Context context, int errorCode) {
        return data.q == 0;
    }

    static boolean a(b data) {
        return data.q == 1;
    }

    static boolean b(b data) {
        return data.q == 2;
    }

    static boolean c(b data) {
        return data.q == 3;
    }
}
