/*
 * A click dismisses the training dialog, then logs the quit-no analytics event.
 */
package unnamed

import android.view.View

/**
 * The "no" button only closes the dialog; DialogDismissListener then runs the cancel action.
 */
internal class NoButtonListener(private val dialog: TrainingDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        AnalyticsEvents.logQuitNo()
    }
}
