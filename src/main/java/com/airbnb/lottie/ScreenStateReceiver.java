package com.airbnb.lottie;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Follows whether the screen is on, for ads that wait for the user.
 */
public class ScreenStateReceiver extends BroadcastReceiver {
    private static final ScreenStateReceiver INSTANCE = new ScreenStateReceiver();
    private boolean screenOn = true;

    public static ScreenStateReceiver getInstance() {
        return INSTANCE;
    }

    public void register(Context context) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.getApplicationContext().registerReceiver(this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        screenOn = Intent.ACTION_SCREEN_ON.equals(intent.getAction());
    }
}
