/*
 * Static queries against PackageManager and ShortcutManager. None of them throws for an unknown
 * package or an unsupported platform; each returns false instead.
 */
package com.calleto.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;

/**
 * Checks on other apps and on this app's launcher shortcuts.
 */
public class PackageChecker {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // Flags 0 ask for basic package info only; any found package counts as installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Installed and able to be launched.
     */
    public static boolean isMainAvailable(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    /**
     * Whether one of this app's pinned shortcuts opens the url.
     */
    public static boolean hasShortcut(Context context, String url) {
        // Pinned shortcuts can only be queried from API 25 (N_MR1) on; older devices always report
        // no shortcut.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return false;
        }
        ShortcutManager manager = context.getSystemService(ShortcutManager.class);
        if (manager == null) {
            return false;
        }
        for (ShortcutInfo shortcut : manager.getPinnedShortcuts()) {
            Intent intent = shortcut.getIntent();
            // The url must equal the whole string form of the shortcut intent's data URI.
            // Shortcuts without an intent or data are skipped.
            if (intent != null && intent.getData() != null && url.equals(intent.getData().toString())) {
                return true;
            }
        }
        return false;
    }
}
