package com.airbnb.lottie;

import android.content.Context;

/**
 * The ad SDK's application context.
 */
public class AdSdkContext {
    private static final AdSdkContext INSTANCE = new AdSdkContext();
    private Context context;

    public static AdSdkContext getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }
}
