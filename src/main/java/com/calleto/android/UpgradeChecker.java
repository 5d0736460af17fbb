/*
 * Compares the install time with the last update time from a PackageInfo. A null PackageInfo gives
 * false, and so does a fresh install, whose two times are equal.
 */
package com.calleto.android;

import android.content.Context;
import android.content.pm.PackageInfo;

public class UpgradeChecker {

    /**
     * True when the installed app was updated over an earlier version (install and last update
     * times differ).
     */
    public static boolean isUpgradeUser(Context context, PackageInfo packageInfo) {
        return packageInfo != null && packageInfo.firstInstallTime != packageInfo.lastUpdateTime;
    }
}
