/*
 * Quit-confirmation dialog tied to one training. The layout is set in init, and onCreate finds the
 * views, sets fixed texts and routes clicks to YesClickListener and NoButtonListener and dismissal
 * to DialogDismissListener. Callers set the yes and cancel callbacks and bind a training before
 * showing, and those listeners read the internal fields. An analytics event is logged each time
 * the dialog attaches to a window.
 */
package unnamed

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView

import daily.fitness.body.exercise.R

class TrainingDialog(context: Context) : Dialog(context, R.style.jt) {

    internal var cancelAction: ((View) -> Unit)? = null
    private lateinit var descView: TextView
    private lateinit var yesButton: Button
    internal lateinit var noButton: Button

    internal var training: ExerciseItem? = null
    /**
     * YesClickListener sets this to true before it calls dismiss, so it is already true when
     * dismissal runs.
     */
    internal var dismissedByYes = false
    internal var yesAction: ((View) -> Unit)? = null

    init {
        setContentView(R.layout.at)
        // Width is stretched to full screen after setContentView, with height wrapping the
        // content.
        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are bound only in onCreate, so reading noButton before the dialog is first shown
        // throws UninitializedPropertyAccessException.
        descView = findViewById<TextView>(R.id.dialog_desc)!!
        descView.setText(R.string.go)
        yesButton = findViewById<Button>(R.id.btn_yes)!!
        yesButton.setText(R.string.gi)
        yesButton.setOnClickListener(YesClickListener(this))
        noButton = findViewById<Button>(R.id.btn_cancel)!!
        noButton.setText(R.string.gh)
        noButton.setOnClickListener(NoButtonListener(this))
        setOnDismissListener(DialogDismissListener(this))
    }

    fun setYesListener(listener: ((View) -> Unit)?) {
        yesAction = listener
    }

    fun setCancelListener(listener: ((View) -> Unit)?) {
        cancelAction = listener
    }

    fun bindTraining(training: ExerciseItem) {
        this.training = training
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Logs on every attach, not once per dialog instance.
        AnalyticsEvents.logQuitFrame()
    }
}
