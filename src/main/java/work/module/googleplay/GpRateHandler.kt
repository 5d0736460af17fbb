/*
 * Decides whether the rating dialog may appear and shows it on the main thread. GpRateManager sets
 * the source and a weak reference to the activity and then posts a delayed message. handleMessage
 * runs canShowRate for that activity and source and shows RateDialog when it passes. canShowRate
 * checks in turn the network, whether the privacy dialog was shown, a past successful review, AB
 * config 1171, whether the source matches rateTimes, the install age, the time since the last
 * refusal, the refusal count, and whether the activity is finishing or a dialog is flagged as
 * showing.
 */
package work.module.googleplay

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.calleto.android.DebugLog
import com.calleto.android.NetworkTypes
import java.lang.ref.WeakReference
import unnamed.ABTestManager
import unnamed.AdManager
import unnamed.DataManager

/**
 * 处理弹窗时机
 */
internal class GpRateHandler : Handler(Looper.getMainLooper()) {
    private var rateFrom: String = ""
    private var showing = false
    /**
     * The activity is held weakly, so a pending message does not keep it alive; if it has been
     * collected, the message does nothing.
     */
    private var activityWeakReference: WeakReference<Activity>? = null
    /**
     * setActivity sets this back to 1171 each time.
     */
    private var configId = 1171

    fun setShowing(isShowing: Boolean) {
        showing = isShowing
    }

    fun setRateFrom(from: String) {
        rateFrom = from
    }

    fun setActivity(activity: Activity) {
        activityWeakReference = WeakReference(activity)
        configId = 1171
    }

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        // run on GpRateManager gives access to its messageWhat, so only the rating message
        // triggers a check.
        GpRateManager.run {
            if (msg != null && msg.what == messageWhat && activityWeakReference != null) {
                activityWeakReference!!.get()?.let { tryShow(it) }
            }
        }
    }

    private fun tryShow(mainActivity: Activity): Boolean {
        if (!canShowRate(mainActivity, rateFrom)) {
            return false
        }
        showRateDialog(mainActivity, rateFrom)
        return true
    }

    /**
     * 检查是否满足条件
     */
    fun canShowRate(context: Activity, from: String): Boolean {
        DebugLog.log("GpReview", "开始检测")
        if (!NetworkTypes.isNetworkAvailable(context)) {
            DebugLog.log("GpReview", "no net")
            return false
        }
        if (!AdManager.getInstance().isPrivacyShown) {
            DebugLog.log("GpReview", "隐私弹窗还没展示")
            return false
        }
        val reviewState = DataManager.getInstance().reviewState
        if (reviewState.isReviewSucceeded) {
            DebugLog.log("GpReview", "has Reviewed")
            return false
        }

        //检测AB
        val reviewConfig = ABTestManager.getInstance().getBean(configId, ReviewConfig::class.java)
        if (reviewConfig == null) {
            DebugLog.log("GpReview", "AB " + "bean = null")
            ABTestManager.getInstance().reportMissing(configId)
            return false
        }
        if (reviewConfig.adSwitch == 2) {
            DebugLog.log("GpReview", "adSwitch is close")
            return false
        }
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        // If the package info is null, every later check is skipped and the result is false.
        if (info != null) { //检测时间
            val first = info.firstInstallTime
            val cur = System.currentTimeMillis()
            // rateTimes allows only one source: 1 allows "trainback", 2 allows "trainover" and 3
            // allows "back". Any other value allows every source.
            if (reviewConfig.rateTimes == 1 && "trainback" != from
                        || reviewConfig.rateTimes == 2 && "trainover" != from
                        || reviewConfig.rateTimes == 3 && "back" != from) {
                DebugLog.log("GpReview", "类型不匹配")
                return false
            }
            // rateTime is in seconds, so a value of 86400 needs one day since install.
            if (Math.abs(cur - first) < reviewConfig.rateTime * 1000) {
                DebugLog.log("GpReview", "Length " + "of installation is not enough " + reviewConfig.rateTime)
                return false
            }
            // rateAgain is in minutes, so a value of 30 needs 1,800,000 ms since the last refusal.
            if (Math.abs(cur - reviewState.lastRefusedTime) < reviewConfig.rateAgain * 60000L) {
                DebugLog.log("GpReview", "previous " + "show  is not enough " + reviewConfig.rateAgain)
                return false
            }
            // rateTop caps how many refusals are allowed; once refusedCount reaches it, the dialog
            // never passes.
            if (reviewState.refusedCount >= reviewConfig.rateTop) {
                DebugLog.log("GpReview", "showTimes [" + reviewState.refusedCount + "] is" + " over  " + reviewConfig.rateTop)
                return false
            } else if (!context.isFinishing && !showing) {
                return true
            } else {
                DebugLog.log("GpReview", "showing or activity is finish")
            }
        }
        return false
    }

    /**
     * 显示弹窗
     */
    fun showRateDialog(context: Activity, from: String) {
        val dialog = RateDialog(context)
        // showRateDialog does not call canShowRate, so callers that go straight to it bypass every
        // check above.
        dialog.setReviewConfig(ABTestManager.getInstance().getBean(configId, ReviewConfig::class.java))
        dialog.showFrom(from)
    }
}
