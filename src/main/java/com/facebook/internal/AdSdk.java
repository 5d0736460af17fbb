/*
 * Static access point to the app context and to settings built from ConfigReader.
 */
package com.facebook.internal;

import android.content.Context;

import com.calleto.android.ConfigReader;

import work.module.base.BaseMainApp;

/**
 * The ad SDK's shared state: the app context, its settings, and the AB test that turns
 * autoplay on (autoplayTestId, 0 when there is none).
 */
public class AdSdk {
    public static int autoplayTestId = 0;

    public static Context getContext() {
        return BaseMainApp.getAppContext();
    }

    public static com.bumptech.glide.request.AdSdkSettings getSettings() {
        Context context = getContext();
        // Returns null while no app context exists, so callers must check the result; otherwise
        // each call reads the config again and creates a new settings object.
        return context == null ? null : new com.bumptech.glide.request.AdSdkSettings(ConfigReader.read(context));
    }
}
