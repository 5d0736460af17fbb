package com.calleto.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.UUID;

/**
 * The device's identifiers. IMEI and IMSI need the phone-state permission and are "" without it;
 * the Google ad id is the one the advertising-info store (io.fabric) has kept, "" until then; the
 * UUID is made once and kept. initialized turns true once the ids have been read.
 */
public class DeviceIds {

    public static volatile boolean initialized;

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("device_ids", Context.MODE_PRIVATE);
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImei(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getImsi(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (SecurityException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getGoogleAdId(Context context) {
        return context.getSharedPreferences("io.fabric.advertising_info", Context.MODE_PRIVATE)
                .getString("advertising_id", "");
    }

    public static String getGoogleAid(Context context) {
        return getGoogleAdId(context);
    }

    public static synchronized String getUuid(Context context) {
        String uuid = prefs(context).getString("uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            prefs(context).edit().putString("uuid", uuid).apply();
        }
        initialized = true;
        return uuid;
    }

    /**
     * The Android id, or the kept UUID where there is none.
     */
    public static String getDeviceId(Context context) {
        String id = getAndroidId(context);
        return TextUtils.isEmpty(id) ? getUuid(context) : id;
    }
}
