/*
 * Decides whether the reminder dialog may be shown for a trigger scene, and shows it if so. It
 * runs a fixed chain of checks: activity state, saved reminder, A/B config, scene, show count and
 * interval. A failed check logs its reason and returns false. The show count and last show time it
 * reads are written by ReminderDialog each time it attaches.
 */
package unnamed

import android.app.Activity
import com.calleto.android.DebugLog

object ReminderChecker {

    /**
     * 检测是否需要弹出提醒弹窗，满足条件时展示弹窗
     *
     * @param activity 展示弹窗的 [Activity]
     * @param from 触发场景
     */
    fun shouldShowReminder(activity: Activity, from: String): Boolean {
        if (activity.isFinishing) {
            return false
        }
        // 是否已保存过提醒信息
        if (ServiceRegistry.getInstance().settingsStore.isNewReminderSet) {
            DebugLog.log("ReminderDialog", "用户保存过提醒，不再弹窗提醒")
            return false
        }
        val dataManager = ServiceRegistry.getInstance().settingsStore
        // A null config means the experiment gives no setting, so no dialog is shown.
        val abTextInfo = ABTestManager.instance.getConfig(86, ReminderConfig::class.java)
        if (abTextInfo == null) {
            DebugLog.log("ReminderDialog", "AB 未配置")
            return false
        }
        // 是否在指定场景触发
        if ((abTextInfo.rateTimes == 1 && "quitapp" != from) ||
                (abTextInfo.rateTimes == 2 && "closecelebrate" != from)) {
            DebugLog.log("ReminderDialog", "触发配置：${abTextInfo.rateTimes}，触发时机不匹配")
            return false
        }
        // 是否超过最大展示次数
        if (dataManager.reminderShowCount >= abTextInfo.rateTop) {
            DebugLog.log("ReminderDialog", "当前展示次数${dataManager.reminderShowCount}，超过最大次数${abTextInfo.rateTop}")
            return false
        }
        // 是否已达到时间间隔
        val diff = abTextInfo.rateAgain * 60 * 1000L
        // With abs, a saved time later than now also counts as too recent.
        if (Math.abs(System.currentTimeMillis() - dataManager.reminderLastShowTime) < diff) {
            DebugLog.log("ReminderDialog", "提醒弹窗展示间隔时间未达到 ${abTextInfo.rateAgain} 分钟")
            return false
        }
        // 展示弹窗
        showReminderDialog(activity, from)
        return true
    }

    /** 展示提醒弹窗 */
    private fun showReminderDialog(activity: Activity, from: String) {
        val dialog = ReminderDialog(activity)
        dialog.from = from
        dialog.show()
    }
}
