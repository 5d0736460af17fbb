/*
 * Keeps the goal dialog's text field and seek bar in step as the user types a goal. The text is
 * capped at 300000 and the seek bar at 25000.
 */
package work.module.feetstep

import android.text.Editable
import android.text.TextWatcher

class GoalTextWatcher(private val dialog: StepObjectiveDialog) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(editable: Editable?) {
        if (editable != null && editable.length > 0) {
            // More than six digits becomes 300000 without parsing; typing 400000 is clamped to
            // 300000.
            var curStep = if (editable.length > 6) 300000 else Integer.valueOf(editable.toString())
            if (curStep > 300000) {
                curStep = 300000
            }
            // Rewriting only on a difference stops setText from re-entering this watcher without
            // end.
            if (curStep.toString() != dialog.txtStepObjective.text.toString()) {
                dialog.txtStepObjective.setText(curStep.toString())
            }
            dialog.txtStepObjective.setSelection(dialog.txtStepObjective.length())
            if (curStep > 25000) {
                curStep = 25000
            }
            dialog.seekBar.setProgress(curStep)
        }
    }
}
