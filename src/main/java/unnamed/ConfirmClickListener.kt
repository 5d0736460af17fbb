/*
 * Dismisses the dialog, then passes its yes button, not the clicked view, to the optional
 * callback.
 */
package unnamed

import android.view.View

internal class ConfirmClickListener(
    private val dialog: TwoButtonDialog,
    private val callback: ((View) -> Unit)?
) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.dismiss()
        callback?.invoke(dialog.yesButton!!)
    }
}
