/*
 * Builds and posts the reminder notification. Its custom RemoteViews layout shows the time of
 * posting. Its click and delete PendingIntents both broadcast to NotifyBarReceiver, carrying the
 * reminder id and an action type of 1 or 2. The "Reminder" channel is created at most once per
 * process through the shared channelCreated flag. showNotification returns false when
 * notifications are disabled or posting throws, so callers can skip analytics.
 */
package work.module.remind.notify

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.support.v4.app.NotificationCompat
import android.support.v4.app.NotificationManagerCompat
import android.text.format.DateFormat
import android.widget.RemoteViews
import com.calleto.android.DebugLog
import daily.fitness.body.exercise.R
import java.util.Date
import unnamed.Reminder

object NotificationHelper {
    /**
     * Process-wide flag, so createChannel does its work only on the first call.
     */
    private var channelCreated = false

    fun showNotification(reminder: Reminder, context: Context): Boolean {
        val id = reminder.id
        val clickIntent = Intent(NotifyBarReceiver.keys.getNotifyAction())
        clickIntent.putExtra("extra_msg_id", id)
        // CLICK (1) selects processClick in NotifyBarReceiver.onReceive.
        clickIntent.putExtra("extra_msg_action_type", CLICK)
        // Limits delivery of the broadcast to receivers in this app's package.
        clickIntent.setPackage(context.packageName)

        // The request code comes from the current millis truncated to Int, so each notification
        // normally gets a new PendingIntent. FLAG_UPDATE_CURRENT replaces the extras if a code
        // repeats.
        val pendingClickIntent = PendingIntent.getBroadcast(
            context,
            System.currentTimeMillis().toInt(),
            clickIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        val deleteIntent = Intent(NotifyBarReceiver.keys.getNotifyAction())
        deleteIntent.putExtra("extra_msg_id", id)
        deleteIntent.putExtra("extra_msg_action_type", DELETE)
        deleteIntent.setPackage(context.packageName)

        // a request code distinct from the click intent, so both PendingIntents keep their own extras
        val pendingDeleteIntent = PendingIntent.getBroadcast(
            context,
            System.currentTimeMillis().toInt() + 1,
            deleteIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )

        // One RemoteViews serves as both the collapsed and the expanded content.
        val contentView = RemoteViews(context.packageName, R.layout.cc)
        contentView.setTextViewText(R.id.notification_time,
                DateFormat.getTimeFormat(context).format(Date(System.currentTimeMillis())))

        // The channel must exist before a notification on the "Reminder" id is posted on Android O
        // and later.
        createChannel(context)

        val builder = NotificationCompat.Builder(context, "Reminder")

        builder.setSmallIcon(R.drawable.fn)
                .setColor(context.resources.getColor(R.color.ea))
                .setContent(contentView)
                .setCustomBigContentView(contentView)
                .setDefaults(Notification.DEFAULT_ALL)
                .setPriority(Notification.PRIORITY_MAX)
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingClickIntent)
                .setDeleteIntent(pendingDeleteIntent)
        val notification = builder.build()

        val compat = NotificationManagerCompat.from(context)
        // The notification is built first and then dropped here if the user has turned
        // notifications off.
        if (!compat.areNotificationsEnabled()) {
            if (DebugLog.isEnabled()) {
                DebugLog.log("Reminder", "通知被禁用，无法展示通知")
            }
            return false
        }
        try {
            // Posting under an id that is already shown replaces that notification instead of
            // adding one.
            compat.notify(notificationId(reminder), notification)
        } catch (e: Exception) {
            return false
        }
        return true
    }

    /**
     * The id depends only on the time of day, so only reminders at the same minute replace each
     * other. For example, 7:05 gives 388 + 425 = 813.
     */
    private fun notificationId(reminder: Reminder): Int {
        val baseId = 388
        val hour = reminder.hour
        val minute = reminder.minute
        // For hour 0–23 and minute 0–59 the ids run from 388 (0:00) to 388 + 1380 + 59 = 1827
        // (23:59).
        return baseId + hour * 60 + minute
    }

    private fun createChannel(context: Context) {
        if (channelCreated) {
            return
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // Build.VERSION_CODES.O
            val channelName = context.getString(R.string.ex)
            val description = context.getString(R.string.ex)
            // IMPORTANCE_HIGH lets the notification appear as a heads-up, in line with
            // PRIORITY_MAX on older versions.
            val channel = NotificationChannel("Reminder", channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.description = description
            channel.enableVibration(true) // 震动
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        // The flag is set on older versions too, so later calls return at once there as well.
        channelCreated = true
    }

    /**
     * CLICK and DELETE must match branches 1 and 2 in NotifyBarReceiver.onReceive.
     */
    private val CLICK = 1

    private val DELETE = 2
}
