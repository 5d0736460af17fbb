package com.calleto.android;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Opens a market link (market://details?id=... or a store web page).
 */
public class MarketLauncher {

    /**
     * newTask adds FLAG_ACTIVITY_NEW_TASK, needed when context is not an activity. An empty link
     * or one that nothing can open is ignored.
     */
    public static void open(Context context, String link, boolean newTask) {
        if (context == null || TextUtils.isEmpty(link)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        if (newTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openMarket(Context context, String link, boolean newTask) {
        open(context, link, newTask);
    }
}
