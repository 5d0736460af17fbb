/*
 * Handles broadcasts that carry the app's notify action and dispatches on the
 * extra_msg_action_type extra. Type 1 logs a notice click for the reminder and opens the main
 * page. Type 2 logs that the notice was closed. Types 3 and 4 open the main page with a flag to
 * open the step screen, and type 4 also reports the open to StatsReporter. NotificationHelper
 * sends types 1 and 2 with the reminder id under extra_msg_id. Broadcasts with any other action
 * are ignored.
 */
package work.module.remind.notify

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.calleto.android.DebugLog
import unnamed.AnalyticsEvents
import unnamed.StatsReporter
import work.all.FitnessPaths
import work.module.homepage.MainPageActivity
import work.module.remind.ReminderManager

class NotifyBarReceiver : BroadcastReceiver() {

    companion object {

        private val notifyAction = "${FitnessPaths.PACKAGE_NAME}.NotifyBarReceiver"

        @JvmField
        val keys = NotifyBarKeys()

        @JvmStatic
        fun getNotifyAction(): String {
            return notifyAction
        }
    }

    private val tag = "NotifyBarReceiver"


    override fun onReceive(context: Context?, intent: Intent?) {
        val action = intent?.action ?: return
        if (keys.getNotifyAction() == action) {
            // A missing action type reads as -1, which matches no branch, so nothing happens.
            when (intent.getIntExtra("extra_msg_action_type", -1)) {
                1 -> {
                    processClick(context, intent)
                }
                2 -> {
                    processDelete(context, intent)
                }
                3 -> {
                    processClickOpenApp(context, intent, false)
                }
                4 -> {
                    processClickOpenApp(context, intent, true)
                }
            }
        }
    }

    private fun processClick(context: Context?, intent: Intent) {
        // A missing id reads as 0. If no reminder is found, analytics is skipped, but the main
        // page still opens.
        val pushId = intent.getLongExtra("extra_msg_id", 0)
        if (DebugLog.isEnabled()) {
            DebugLog.log(tag, "processClick: $pushId")
        }
        val reminder = ReminderManager.getInstance().getReminder(pushId)
        if (reminder != null) {
            // 通知点击
            AnalyticsEvents.logNoticeClick(reminder)
        }
        // As MainPageActivity.start, plus NEW_TASK: a receiver's context is not an activity.
        context?.startActivity(Intent(context, MainPageActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP))
    }

    private fun processDelete(context: Context?, intent: Intent) {
        // Only the id is logged; no reminder lookup is made and the close event carries no
        // reminder.
        val pushId = intent.getLongExtra("extra_msg_id", 0)
        if (DebugLog.isEnabled()) {
            DebugLog.log(tag, "processDelete: $pushId")
        }
        // 通知点击 关闭
        AnalyticsEvents.logNoticeClose()
    }

    /**
     * toStep is true only for action type 4.
     */
    private fun processClickOpenApp(context: Context?, intent: Intent, toStep: Boolean) {
        val pushId = intent.getLongExtra("extra_msg_id", 0)
        if (DebugLog.isEnabled()) {
            DebugLog.log(tag, "processClick: $pushId")
        }
        val homeIntent = Intent(context, MainPageActivity::class.java).apply {
            // Unlike processClick, this adds no FLAG_ACTIVITY_CLEAR_TOP.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra("extra_open_step_activity", true)
        }
        context?.startActivity(homeIntent)
        // Reported after the activity start has been requested.
        if (toStep) {
            StatsReporter.reportOpen()
        }
    }

}
