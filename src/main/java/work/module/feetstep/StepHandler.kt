/*
 * On the activity's chart message, asks its ChartHelper to refresh the bar chart on the given
 * looper; it ignores other messages.
 */
package work.module.feetstep

import android.os.Handler
import android.os.Looper
import android.os.Message

class StepHandler(private val activity: CountFootStepActivity, looper: Looper) : Handler(looper){
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.what == activity.messageWhat) {
            if (activity.barChart != null) {
                activity.chartHelper?.let { activity.barChart?.let { it1 -> it.refreshChart(it1) } }
            }
        }
    }

}
