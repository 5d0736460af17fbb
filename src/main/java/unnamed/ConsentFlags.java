/*
 * Stores three independent booleans in the consent_flags preferences file. Nothing here keeps them
 * exclusive, so setting one leaves the others as they were. Writes use apply, which updates memory
 * at once and saves to disk in the background.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import work.module.base.BaseMainApp;

/**
 * The user's answer to the privacy dialog: accepted, declined, or still pending. Kept in
 * preferences.
 */
public class ConsentFlags {
    private static final String PREFS = "consent_flags";

    private static SharedPreferences prefs() {
        return BaseMainApp.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void setAccepted(boolean accepted) {
        prefs().edit().putBoolean("accepted", accepted).apply();
    }

    public static void setDeclined(boolean declined) {
        prefs().edit().putBoolean("declined", declined).apply();
    }

    public static void setPending(boolean pending) {
        prefs().edit().putBoolean("pending", pending).apply();
    }
}
