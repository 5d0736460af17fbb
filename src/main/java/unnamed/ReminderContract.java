/*
 * Content-provider contract for reminders. The authority is the application's package name, read
 * from MainApp when the class loads; CONTENT_URI points at the "reminders" path, and PROJECTION
 * lists the columns in query order.
 */
package unnamed;

import android.content.ContentUris;
import android.net.Uri;

import work.all.MainApp;

public class ReminderContract extends ContentContract {

    private static final String authority = MainApp.getInstance().getPackageName();

    public static final Uri CONTENT_URI = Uri.parse("content://" + authority + "/reminders");
    /**
     * The order here fixes each column's index in a cursor queried with this projection.
     */
    public static final String[] PROJECTION = {
            "_id",
            "year",
            "month",
            "day",
            "hour",
            "minutes",
            "enabled",
            "vibrate",
            "label",
            "ringtone",
            "repeate_bit",
            "alarm_describe",
            "aheadReminderMode",
            "snooze_state",
            "ringtone_length_mode",
            "remind_mode"
    };

    public static Uri buildUriWithId(long id) {
        // Example: id 5 yields CONTENT_URI with "/5" appended.
        return ContentUris.withAppendedId(CONTENT_URI, id);
    }
}
