/*
 * Lets the user choose a daily step goal in a dialog, by typing it or by dragging a seek bar, and
 * stores it through StepUtils. showWithObjective shows the dialog, loads the stored goal into the
 * text field and the seek bar, and sets a description for the goal's range. Moving the seek bar
 * writes its value back into the text field, rounded down to a multiple of dragStepNum while a
 * drag is in progress. Save stores a positive typed goal, dispatches event 3, and marks today's
 * congratulation as shown in RecordManager when the goal is at or below stepThreshold; Save and
 * Cancel both log through RateAndStepEvents and dismiss.
 */
package work.module.feetstep

import android.app.Dialog
import android.content.Context
import android.support.v7.widget.AppCompatSeekBar
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import daily.fitness.body.exercise.R
import java.util.Calendar
import unnamed.EventBus
import unnamed.RateAndStepEvents
import work.all.MainApp
import work.module.database.RecordManager

class StepObjectiveDialog(context: Context, resId: Int = R.layout.av) : Dialog(context, R.style.jt),
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    private lateinit var llEdit: LinearLayout
    internal lateinit var txtStepObjective: EditText
    private lateinit var txtDes: TextView
    internal lateinit var seekBar: AppCompatSeekBar
    private lateinit var btnSave: Button
    private lateinit var btnCancel: Button
    /**
     * True only between onStartTrackingTouch and onStopTrackingTouch, which is when
     * onProgressChanged rounds the progress.
     */
    private var isDragging: Boolean = false
    private var backDisable: Boolean = false
    private var stepObjective: Int = 0
    /**
     * Rounding step used while dragging, so a drag only produces multiples of 500.
     */
    private var dragStepNum: Int = 500
    /**
     * Set on each showWithObjective call and compared with the saved goal on Save.
     */
    private var stepThreshold: Int = 0

    init {
        this.setContentView(resId)
        // The dialog's window is stretched to the full width while its height follows the content.
        val window = window!!
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.setLayout(width, height)

        llEdit = findViewById<View>(R.id.ll_edit) as LinearLayout
        txtStepObjective = findViewById<View>(R.id.txt_step_obj) as EditText
        txtStepObjective.onFocusChangeListener = FocusCursorListener(this)
        txtDes = findViewById<View>(R.id.txt_des) as TextView
        seekBar = findViewById<View>(R.id.seekBar) as AppCompatSeekBar
        btnSave = findViewById<View>(R.id.btn_save) as Button
        btnCancel = findViewById<View>(R.id.btn_cancel) as Button

        seekBar.setOnSeekBarChangeListener(this)
        llEdit.setOnClickListener(this)
        btnSave.setOnClickListener(this)
        btnCancel.setOnClickListener(this)
    }

    fun setStepThreshold(threshold: Int) {
        stepThreshold = threshold
    }

    /**
     * The parameter is kept as stepThreshold for the comparison on Save. The fields themselves start
     * from the stored objective, not from the parameter.
     */
    fun showWithObjective(threshold: Int) {
        super.show()
        setStepThreshold(threshold)

        val userSetting = StepUtils.getStepObjective(context)
        stepObjective = userSetting
        txtStepObjective.setText(userSetting.toString())
        // The watcher is added after setText, so writing the stored value does not reach it.
        txtStepObjective.addTextChangedListener(GoalTextWatcher(this))
        seekBar.progress = userSetting
        updateDescription(userSetting)
        // Puts the cursor after the last digit, for example after "2000".
        this.txtStepObjective.setSelection(this.txtStepObjective.length())

        RateAndStepEvents.goalSetShow()
    }

    private fun updateDescription(steps: Int) {
        // Values outside 0..25000 match no branch and leave the previous description in place, for
        // example 30000 or a negative number.
        when (steps) {
            in 0..5000 -> this.txtDes.text = this.context.getString(R.string.fi)
            in 5001..10000 -> this.txtDes.text = this.context.getString(R.string.fj)
            in 10001..15000 -> this.txtDes.text = this.context.getString(R.string.fk)
            in 15001..20000 -> this.txtDes.text = this.context.getString(R.string.fl)
            in 20001..25000 -> this.txtDes.text = this.context.getString(R.string.fm)
        }
    }

    override fun onClick(view: View?) {
        if (view === this.llEdit) {
            this.txtStepObjective.isFocusable = true
            this.txtStepObjective.isFocusableInTouchMode = true
            this.showKeyboard(this.txtStepObjective)
        } else if (view === this.btnSave) {
            // Empty text skips saving, but the click is still logged and the dialog still closes.
            if (this.txtStepObjective.text.isNotEmpty()) {
                val goal = this.txtStepObjective.text.toString().toInt()

                // Zero or negative goals are not stored.
                if (goal > 0) {
                    StepUtils.setStepObjective(this.context, goal)
                    EventBus.dispatch(3, -1)
                    // For example, with a threshold of 6000 a saved goal of 5000 marks today's
                    // congratulation as shown, and 7000 does not.
                    if (goal <= this.stepThreshold) {
                        RecordManager.getInstance(MainApp.getAppContext()).setCongratulationShown(Calendar.getInstance(), true)
                    }
                }
            }
            // Logs the goal loaded when the dialog opened and the typed text, for example "2000,
            // 8000".
            RateAndStepEvents.goalSetEnterClick("$stepObjective, ${this.txtStepObjective.text}")
            this.dismiss()
        } else if (view === this.btnCancel) {
            RateAndStepEvents.goalSetClose()
            this.dismiss()
        }
    }

    private fun showKeyboard(editText: EditText) {
        val imm = editText.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editText.requestFocus()
        imm.showSoftInput(editText, 0)

        this.txtStepObjective.isCursorVisible = true
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        var mProgress = progress
        if (isDragging) {
            // Integer division drops the remainder, so 7340 / 500 * 500 gives 7000.
            mProgress = progress / dragStepNum * dragStepNum
        }
        // Values above 25000 are not written to the field, but the description is still updated
        // and matches no range.
        if (mProgress <= 25000) {
            this.txtStepObjective.setText(mProgress.toString())
        }
        updateDescription(mProgress)
        // setText moves the cursor, so it is put back at the end after each change.
        this.txtStepObjective.setSelection(this.txtStepObjective.length())
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        isDragging = true
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        isDragging = false
    }

    override fun onBackPressed() {
        // While backDisable is true the back key leaves the dialog open.
        if (backDisable) {
            return
        }
        super.onBackPressed()
    }

    companion object {
        /**
         * Static accessor for Java callers that need the goal field.
         */
        @JvmStatic fun getStepEditText(dialog: StepObjectiveDialog) = dialog.txtStepObjective
    }
}
