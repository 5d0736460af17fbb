/*
 * Static helpers for the message feature: an event sender built on the inherited event builder, an
 * install-age gate, package presence checks, and a per-key show counter kept in a PreferenceStore.
 */
package com.evronia.tikit.message;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calleto.android.PreferenceStore;

import unnamed.StatsReporter;
import work.module.base.BaseMainApp;

/**
 * Checks that decide whether a message may be shown, its show count, and its analytics events.
 */
class MessageUtils extends StatsReporter {

    static void report(String name, String messageId, String source, String link, String groupId) {
        event(name)
                .param("id", messageId)
                .param("source", source)
                .param("link", link)
                .param("group", groupId)
                .send();
    }

    /**
     * True once the app has been installed for at least interval milliseconds.
     */
    static boolean isIntervalPassed(long interval) {
        // Uses the app-wide context, so no caller context is needed.
        Context context = BaseMainApp.getContext();
        try {
            long installed = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).firstInstallTime;
            // For example, an interval of 86400000 passes one day after first install. A failed
            // lookup returns false, so the gate stays closed.
            return System.currentTimeMillis() - installed >= interval;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * True when any package of the comma separated list is installed.
     */
    static boolean isExcluded(Context context, String packages) {
        // An empty or null list excludes nothing.
        return !TextUtils.isEmpty(packages) && anyInstalled(context, packages);
    }

    /**
     * True when the list is empty or any of its packages is installed.
     */
    static boolean isIncluded(Context context, String packages) {
        // An empty or null list places no requirement, which is the opposite default to
        // isExcluded.
        return TextUtils.isEmpty(packages) || anyInstalled(context, packages);
    }

    private static boolean anyInstalled(Context context, String packages) {
        // Each entry is trimmed before lookup, and the first installed entry ends the scan.
        for (String name : packages.split(",")) {
            try {
                context.getPackageManager().getPackageInfo(name.trim(), 0);
                return true;
            } catch (PackageManager.NameNotFoundException e) {
                // not installed
            }
        }
        return false;
    }

    /**
     * A message is shown at most maxCount times in all.
     */
    static boolean canShow(PreferenceStore store, String key, int maxCount) {
        // A missing key counts as zero, so a maxCount of 0 or less never allows a show. For
        // example, maxCount 3 allows shows while the stored count is 0, 1 or 2.
        return store.getInt(key, 0) < maxCount;
    }

    static void recordShow(PreferenceStore store, String key) {
        // Must be called after each show for canShow to limit anything; nothing here resets the
        // counter.
        store.putInt(key, store.getInt(key, 0) + 1);
    }
}
