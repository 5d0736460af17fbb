/*
 * Handles two broadcasts: the reminder alarm action and boot completion. On an alarm it reads the
 * reminder id from the intent and loads that reminder from ReminderManager. It asks
 * NotificationHelper to show it, and logs analytics only when the notification was posted. Then it
 * either disables a reminder that has no next trigger or schedules its next alarm. On boot it
 * calls ReminderManager's register(). The action and extra keys live in the companion object, and
 * onReceive reads them through the ReminderIntentKeys instance, which calls back into the
 * companion getters.
 */
package work.module.remind

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calleto.android.DebugLog
import unnamed.AnalyticsEvents
import unnamed.Reminder
import work.all.FitnessPaths
import work.module.remind.notify.NotificationHelper

class UserRemindCallReceiver : BroadcastReceiver() {
    companion object {
        @JvmField
        val keys = ReminderIntentKeys()

        /**
         * Each key is prefixed with the app's package name, so the action and extra names belong
         * to this app.
         */
        private val alarmAction = "${FitnessPaths.PACKAGE_NAME}.ALARM_RECEIVED"
        private val alarmManagerKey = "${FitnessPaths.PACKAGE_NAME}.ALARM_MANAGER"
        private val alarmIdKey = "${FitnessPaths.PACKAGE_NAME}.ALARM_ID"

        @JvmStatic
        fun getAlarmAction(): String {
            return alarmAction
        }

        fun getAlarmManagerKey(): String {
            return alarmManagerKey
        }

        fun getAlarmIdKey(): String {
            return alarmIdKey
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action ?: return
        if (keys.getAlarmAction().equals(action)) {
            // A missing id extra reads as 0; if no reminder matches the id, the lookup below
            // returns null and the receiver stops.
            val alarmId = intent.getLongExtra(keys.getAlarmIdKey(), 0)
            if (DebugLog.isEnabled()) {
                DebugLog.log("Reminder", "onReceive 收到闹钟: $alarmId")
            }
            val reminder: Reminder = ReminderManager.getInstance().getReminder(alarmId) ?: return
            when (NotificationHelper.showNotification(reminder, context!!)) {
                true -> {
                    AnalyticsEvents.logNoticeFrame(reminder)
                }
                false -> {}
            }
            // A nextTriggerTime of -1 means nothing further is due, so the reminder is saved as
            // disabled and no alarm is scheduled.
            if (reminder.nextTriggerTime == -1L) {
                if (DebugLog.isEnabled()) {
                    DebugLog.log("Reminder", "不需要设置下一个闹钟，关闭当前闹钟")
                }
                reminder.enabled = false
                ReminderManager.getInstance().addOrUpdate(reminder)
                return
            }
            if (DebugLog.isEnabled()) {
                DebugLog.log("Reminder", "onReceive: 设置下一个闹钟")
            }
            // Runs whether or not the notification was shown, so a disabled notification setting
            // does not stop the reminder from repeating.
            ReminderManager.scheduleAlarm(context, reminder)
        } else if (Intent.ACTION_BOOT_COMPLETED == action) {
            ReminderManager.getInstance().register()
        }
    }
}
