package com.calleto.android;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.TimeZone;

/**
 * Day arithmetic on the install time: how many days the app has been installed, and whether a
 * daily task last done at some time is due again (a new local day has begun since).
 */
public class InstallTracker {
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final boolean due;

    private InstallTracker(boolean due) {
        this.due = due;
    }

    public static InstallTracker check(long lastTime, long now) {
        return new InstallTracker(localDay(now) > localDay(lastTime));
    }

    public boolean isDue() {
        return due;
    }

    /** Whole days from the first install to now; 0 when the install time is unknown. */
    public static int getInstallDays(Context context, long now) {
        try {
            long installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            return (int) Math.max(0, (now - installed) / DAY);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    private static long localDay(long time) {
        return (time + TimeZone.getDefault().getOffset(time)) / DAY;
    }
}
