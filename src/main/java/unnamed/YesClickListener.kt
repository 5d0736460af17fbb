/*
 * Handles the yes button: it marks the dismissal as yes, dismisses, runs the caller's yes callback
 * and logs the bound training, if any, to analytics.
 */
package unnamed

import android.view.View

internal class YesClickListener(private val dialog: TrainingDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismissedByYes = true
        dialog.dismiss()
        dialog.yesAction?.invoke(v)
        dialog.training?.apply(AnalyticsEvents::logQuitYes)
    }
}
