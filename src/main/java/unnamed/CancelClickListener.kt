/*
 * Handles a click on the two-button dialog's cancel button by closing the dialog and then running
 * the optional callback.
 */
package unnamed

import android.view.View

internal class CancelClickListener(
        private val dialog: TwoButtonDialog,
        private val callback: ((View) -> Unit)?) : View.OnClickListener {

    override fun onClick(view: View) {
        // Dismiss runs first; the callback gets the cancel button and throws if it is null.
        dialog.dismiss()
        callback?.invoke(dialog.cancelButton!!)
    }
}
