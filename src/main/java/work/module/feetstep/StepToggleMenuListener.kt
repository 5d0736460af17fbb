/*
 * Handles the step screen's toolbar menu. One item opens the step settings screen and the other
 * switches step counting on or off. The switch reads the saved flag from StepUtils, then starts or
 * stops UserStepService and stores the flipped flag. It also updates the first menu icon, the ring
 * label and its colour, shows a toast, and reports the choice through RateAndStepEvents.
 */
package work.module.feetstep

import android.content.Intent
import android.support.v7.widget.Toolbar
import android.view.MenuItem
import android.widget.Toast

import daily.fitness.body.exercise.R

import unnamed.RateAndStepEvents

internal class StepToggleMenuListener(
        private val activity: CountFootStepActivity
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_more -> {
                SetStepLauncher.launch(activity)
            }
            R.id.action_switch -> {
                val stepIntent = Intent(activity, UserStepService::class.java)
                if (StepUtils.isStepOn(activity)) {  // 关闭计步功能
                    activity.toolbar?.menu?.getItem(0)?.setIcon(R.drawable.fs)
                    activity.stopService(stepIntent)
                    // The flag is written right after the service call, so the next tap takes the
                    // opposite branch.
                    StepUtils.setStepOn(activity, false)
                    activity.stepRingText?.text = activity.getString(R.string.fs)
                    activity.stepRingText?.setTextColor(activity.resources.getColor(R.color.f2))
                    Toast.makeText(activity, activity.getString(R.string.fp), Toast.LENGTH_LONG).show()

                    // The code 1 reports switching off and 2 reports switching on.
                    RateAndStepEvents.stepSwitchClick(1)
                } else {  // 开启计步功能
                    activity.toolbar?.menu?.getItem(0)?.setIcon(R.drawable.fr)
                    activity.startService(stepIntent)
                    StepUtils.setStepOn(activity, true)
                    activity.stepRingText?.text = activity.getString(R.string.fr)
                    activity.stepRingText?.setTextColor(activity.resources.getColor(R.color.f1))
                    Toast.makeText(activity, activity.getString(R.string.fo), Toast.LENGTH_LONG).show()

                    RateAndStepEvents.stepSwitchClick(2)
                }
            }
        }
        // Every click is reported as handled, including item ids that match neither branch.
        return true
    }
}
