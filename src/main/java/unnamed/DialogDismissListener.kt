/*
 * Watches a TrainingDialog's dismissal, reading and then resetting its dismissedByYes flag so the
 * cancel action runs once for each dismissal that is not a yes.
 */
package unnamed

import android.content.DialogInterface

/**
 * Any dismissal other than the "yes" button (the "no" button, back, a tap outside) runs the
 * cancel action with the "no" button. The flag is cleared for the dialog's next showing.
 */
internal class DialogDismissListener(private val dialog: TrainingDialog) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialogInterface: DialogInterface) {
        if (!dialog.dismissedByYes) {
            // When cancelAction is null, nothing runs.
            dialog.cancelAction?.invoke(dialog.noButton)
        }
        dialog.dismissedByYes = false
    }
}
