/*
 * Handles a click by dismissing the dialog, opening AddAttentionActivity with the dialog's
 * context, then passing the dialog's getFrom() value to StatsReporter.
 */
package unnamed;

import android.view.View;

import work.module.remind.AddAttentionActivity;

final class AddAttentionClickListener implements View.OnClickListener {

    final ReminderDialog dialog;

    AddAttentionClickListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        AddAttentionActivity.start(this.dialog.getContext());
        StatsReporter.report(this.dialog.getFrom());
    }
}
