package com.mopub.a;

import android.content.Context;

import com.calleto.android.ConfigReader;
import com.calleto.android.PrefsHelper;
import com.mopub.mobileads.PromoSettings;

import org.json.JSONObject;

import work.module.base.BaseMainApp;

/**
 * The promo overlay settings from the ad config ("promo": enabled, maxPerDay, design), and the
 * day the promo counts belong to.
 */
public class PromoConfig {
    static final String DAY_KEY = "promo_day";

    static PromoSettings readSettings(Context context) {
        JSONObject promo = promo(context);
        PromoSettings data = new PromoSettings();
        data.maxPerDay = promo.optInt("maxPerDay", 0);
        data.design = promo.optInt("design", 0);
        return data;
    }

    static boolean isEnabled(Context context) {
        return promo(context).optBoolean("enabled", false);
    }

    private static JSONObject promo(Context context) {
        JSONObject promo = ConfigReader.read(context).optJSONObject("promo");
        return promo == null ? new JSONObject() : promo;
    }

    /** Whether the counts stored under key are today's; when not, today is stored. */
    static boolean isToday(String key) {
        PrefsHelper prefs = PrefsHelper.getInstance(BaseMainApp.getAppContext());
        int today = (int) (System.currentTimeMillis() / 86400000L);
        if (prefs.getInt(key, -1) == today) {
            return true;
        }
        prefs.putInt(key, today);
        return false;
    }

    static boolean isRewardPanel(PromoSettings data, Context context, int errorCode) {
        return data.design == 0;
    }

    static boolean isInterstitial(PromoSettings data) {
        return data.design == 1;
    }

    static boolean isPlainPanel(PromoSettings data) {
        return data.design == 2;
    }

    static boolean isGift(PromoSettings data) {
        return data.design == 3;
    }
}
