package com.facebook.internal;

import android.content.Context;

import com.calleto.android.ConfigReader;

import work.module.base.BaseMainApp;

/**
 * The ad SDK's shared state: the app context, its settings, and the AB test that turns
 * autoplay on (PgARr0, 0 when there is none).
 */
public class TsCNwL {
    public static int PgARr0 = 0;

    public static Context X7Jtfr() {
        return BaseMainApp.getAppContext();
    }

    public static com.bumptech.glide.request.TsCNwL xOurZ() {
        Context context = X7Jtfr();
        return context == null ? null : new com.bumptech.glide.request.TsCNwL(ConfigReader.read(context));
    }
}
