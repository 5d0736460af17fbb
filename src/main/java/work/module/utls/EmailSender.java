/*
 * Static helpers that build mail and view intents and launch them through one private start
 * method, which catches and prints any failure so callers never see it. It also holds a mm:ss
 * formatter.
 */
package work.module.utls;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

public class EmailSender {

    /**
     * Opens the mail app with the address filled in; nothing happens when no mail app exists.
     */
    public static void sendEmail(Context context, String address) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + address));
        // NEW_TASK lets a non-activity Context, such as the application, start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, intent);
    }

    /**
     * Opens a link, e.g. an exercise video, in the app that views it. An empty link is ignored.
     */
    public static void openLink(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        start(context, intent);
    }

    /**
     * Seconds as mm:ss, e.g. 75 gives "01:15".
     */
    public static String formatDuration(int seconds) {
        // Minutes are not wrapped into hours, so 3725 gives "62:05".
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
