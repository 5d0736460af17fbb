/*
 * Shows the text cursor in the dialog's step entry field only while the watched view has focus.
 * The field is reached through a static accessor on the dialog.
 */
package work.module.feetstep;

import android.view.View;

final class FocusCursorListener implements View.OnFocusChangeListener {
    final StepObjectiveDialog owner;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        StepObjectiveDialog.getStepEditText(owner).setCursorVisible(hasFocus);
    }

     FocusCursorListener(StepObjectiveDialog owner) {
        this.owner = owner;
    }
}
