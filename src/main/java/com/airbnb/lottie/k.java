package com.airbnb.lottie;

import android.content.Context;

/**
 * The ad SDK's application context.
 */
public class k {
    private static final k INSTANCE = new k();
    private Context context;

    public static k a() {
        return INSTANCE;
    }

    public void a(Context context) {
        this.context = context.getApplicationContext();
    }
}
