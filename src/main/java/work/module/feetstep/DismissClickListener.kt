/*
 * Dismisses the dialog held in the shared reference when clicked, reading it at click time rather
 * than at construction.
 */
package work.module.feetstep

import android.view.View

import kotlin.jvm.internal.Ref

import unnamed.TwoButtonDialog

internal class DismissClickListener(
        private val dialogRef: Ref.ObjectRef<TwoButtonDialog>
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogRef.element.dismiss()
    }
}
