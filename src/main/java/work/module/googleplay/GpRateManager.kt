/*
 * Entry point for rating dialog requests, sharing one GpRateHandler. showRate either shows
 * RateDialog at once or replaces any pending request with a delayed one that carries the latest
 * source and activity, and that request is checked when it fires. showRateNow shows through the
 * handler without those checks, and canShowRate delegates to the handler.
 */
package work.module.googleplay

import android.app.Activity
import com.calleto.android.DebugLog

object GpRateManager {

    /**
     * The message code shared with GpRateHandler, which ignores messages with any other code.
     */
    val messageWhat = RateDialog::javaClass.hashCode()
    internal val handler = GpRateHandler()

    /**
     * 延迟几秒展示
     *
     * @param from  来源
     * @param delay 延迟时间
     */
    fun showRateDelayed(activity: Activity, from: String, delay: Long) {
        showRate(activity, from, delay, false)
    }

    @JvmStatic
    fun showRate(activity: Activity, from: String, delay: Long, showRightNow: Boolean) {
        if (activity.isFinishing) {
            return
        }
        // The immediate path builds RateDialog directly and skips canShowRate.
        if (showRightNow) {
            val dialog = RateDialog(activity)
            dialog.showFrom(from)
            DebugLog.log("GpReview", "强制弹窗")
        } else {
            DebugLog.log("GpReview", "交互")
            // Removing the pending message first means only the latest request fires, with the
            // latest source and activity.
            if (handler.hasMessages(messageWhat)) {
                handler.removeMessages(messageWhat)
            }
            handler.setRateFrom(from)
            handler.setActivity(activity)
            handler.sendEmptyMessageDelayed(messageWhat, delay)
        }
    }

    fun canShowRate(activity: Activity, from: String) = handler.canShowRate(activity, from)

    /**
     * 马上展示
     *
     * @param from 来源标记
     */
    fun showRateNow(activity: Activity, from: String) {
        if (activity.isFinishing) {
            return
        }
        handler.showRateDialog(activity, from)
    }
}
