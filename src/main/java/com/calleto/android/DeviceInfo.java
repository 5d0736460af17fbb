/*
 * Builds the description of the app and device that goes with requests, and the HTTP headers that
 * carry it. buildBaseInfo gathers package, locale, screen, version, OS, device identifiers,
 * network type and install age into a JSONObject. buildAdInfo adds the ad set and ad group to that
 * object. buildHeaders wraps an already serialized JSON string in a single header.
 * buildSignedHeaders adds a timestamp and a signature, using the mutable static fields as they
 * stand at call time.
 */
package com.calleto.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Headers;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.Md5Util;

public class DeviceInfo {

    /**
     * defaultSign is sent as the signature when signing is off, and signKey is mixed into the
     * signed string. Both are public and non-final, so reassigning them changes every later
     * header.
     */
    public static String defaultSign = "DEFAULT_SIGN_PLACEHOLDER";
    public static String signKey = "SIGN_KEY_PLACEHOLDER";
    public static String osName = "Android";
    public static String emptyText = "";

    /**
     * Any exception, such as a missing package or a failing helper, is printed and swallowed. The
     * returned object then holds only the fields put before the failure, and it is never null.
     */
    public static JSONObject buildBaseInfo(Context context, int product_id, String channel,
                                           String mediaSource, String campaign) {
        JSONObject head = new JSONObject();
        try {
            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            Resources resources = context.getResources();
            DisplayMetrics metrics = resources.getDisplayMetrics();

            head.put("package_name", packageName);
            Locale locale = resources.getConfiguration().locale;
            head.put("os_language", locale.getLanguage());
            head.put("country", locale.getCountry());
            head.put("dpi", metrics.densityDpi);
            head.put("screen_width", metrics.widthPixels);
            head.put("screen_height", metrics.heightPixels);
            head.put("version_name", packageInfo.versionName);
            head.put("version_code", packageInfo.versionCode);
            // An empty or null release string is replaced by emptyText so the key is still
            // written, since org.json drops a key whose value is null.
            head.put("os_version", TextUtils.isEmpty(Build.VERSION.RELEASE) ? emptyText : Build.VERSION.RELEASE);
            head.put("os", osName);
            head.put("phone_model", TextUtils.isEmpty(Build.MODEL) ? emptyText : Build.MODEL);
            head.put("imsi", DeviceIds.getImsi(context));
            head.put("imei", DeviceIds.getImei(context));
            head.put("android_id", DeviceIds.getAndroidId(context));
            head.put("google_aid", DeviceIds.getGoogleAdId(context));
            head.put("is_upgrade_user", UpgradeChecker.isUpgradeUser(context, packageInfo));
            head.put("net", NetworkTypes.getNetworkType(context));
            // Install days are measured against the current wall clock, so changing the device
            // time changes this value.
            head.put("install_days", InstallTracker.getInstallDays(context, System.currentTimeMillis()));

            // Caller values go in last. A null channel, media source or campaign leaves that key
            // out of the object.
            head.put("product_id", product_id);
            head.put("channel", channel);
            head.put("media_source", mediaSource);
            head.put("campaign", campaign);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return head;
    }

    /**
     * 根据传递的参数构造数据 head
     */
    public static JSONObject buildAdInfo(Context context, int product_id, String channel,
                                         String mediaSource, String campaign, String adset, String adgroup) {

        JSONObject jsonObject = buildBaseInfo(context, product_id, channel, mediaSource, campaign);
        try {
            // A JSONException here loses only the ad fields; the base info built above is still
            // returned.
            jsonObject.put("adset", adset);
            jsonObject.put("adgroup", adgroup);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    public static Headers buildHeaders(final String jsonInfo) {
        // The map holds a single entry, so the built headers carry one request_data header whose
        // value is the whole JSON string.
        Map<String, String> headMap = new HashMap<String, String>() {{
            put("request_data", jsonInfo);
        }};
        Headers.Builder builder = new Headers.Builder();
        if (headMap != null) {
            for (String key : headMap.keySet()) {
                String value = headMap.get(key);
                // okhttp validates each header name and value as it is added, so a null jsonInfo
                // raises an exception instead of returning headers.
                builder.add(key, value);
            }
        }
        return builder.build();
    }

    public static Headers buildSignedHeaders(final String requestData, boolean signFlag) {
        // The same timestamp is both signed and sent in its own header, so the receiver can
        // rebuild the signed string.
        final long currentTimeMillis = System.currentTimeMillis();
        String realSign = defaultSign;
        if (signFlag) {
            StringBuilder signBuilder = new StringBuilder();
            // Signed string is key, data, key, timestamp, key. For data "abc" at time 1000 it
            // reads signKey+"abc"+signKey+"1000"+signKey, and its MD5 becomes the sign header.
            signBuilder.append(signKey)
                    .append(requestData)
                    .append(signKey)
                    .append(currentTimeMillis)
                    .append(signKey);
            realSign = Md5Util.md5(signBuilder.toString().getBytes());
        }
        final String finalSign = realSign;
        Map<String, String> stringMap = new HashMap<String, String>() {{
            put("s-encode-v1", "s232");
            put("s-encode-timestamp", String.valueOf(currentTimeMillis));
            put("s-encode-sign", finalSign);
        }};
        // Headers.of copies the HashMap, so the three headers come out in hash order rather than
        // the order they were put.
        return Headers.of(stringMap);
    }
}
