/*
 * Generic dialog with a description and two buttons. The layout and views are bound in init, so
 * the setters work before show. A text resource id of 0 or less hides that button instead of
 * labelling it. show() reapplies the layout params of the single visible button when exactly one
 * differs in visibility, and installs a system-UI visibility listener before showing.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import com.calleto.android.WindowHelper
import daily.fitness.body.exercise.R

open class TwoButtonDialog @JvmOverloads constructor(
    context: Context,
    layoutRes: Int = R.layout.at
) : Dialog(context, R.style.jt) {

    private var descView: TextView? = null
    internal var yesButton: Button? = null
    internal var cancelButton: Button? = null
    private var canceledByBack = false

    init {
        setContentView(layoutRes)
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        // Fields are nullable, and the setters use safe calls, so a layout lacking these ids
        // leaves them null without failing.
        descView = findViewById(R.id.dialog_desc)
        yesButton = findViewById(R.id.btn_yes)
        cancelButton = findViewById(R.id.btn_cancel)
        WindowHelper.setupWindow(window)
    }

    fun decorView(): View = window!!.decorView

    fun setDescText(resId: Int) {
        // A resId of 0 or less keeps whatever text the layout already has.
        if (resId > 0) descView?.setText(resId)
    }

    fun setYesAction(text: Int, listener: ((View) -> Unit)?) {
        if (text > 0) {
            yesButton?.setText(text)
            // The caller's lambda is wrapped together with this dialog in ConfirmClickListener.
            yesButton?.setOnClickListener(ConfirmClickListener(this, listener))
        } else {
            yesButton?.visibility = View.GONE
        }
    }

    fun setCancelAction(text: Int, listener: ((View) -> Unit)?) {
        if (text > 0) {
            cancelButton?.setText(text)
            cancelButton?.setOnClickListener(CancelClickListener(this, listener))
        } else {
            cancelButton?.visibility = View.GONE
        }
    }

    override fun show() {
        // True only when the two buttons differ in visibility, for example when one was hidden by
        // a non-positive text id.
        if (yesButton?.visibility != cancelButton?.visibility) {
            val btn = if (yesButton?.visibility == View.VISIBLE) yesButton else cancelButton
            val params = btn?.layoutParams as LinearLayout.LayoutParams
            btn?.layoutParams = params
        }
        // The listener is replaced on every show call.
        decorView().setOnSystemUiVisibilityChangeListener(SystemUiVisibilityListener(this))
        super.show()
    }

    override fun onBackPressed() {
        // While canceledByBack is true, back presses are ignored and the dialog stays open.
        if (canceledByBack) return
        super.onBackPressed()
    }
}
