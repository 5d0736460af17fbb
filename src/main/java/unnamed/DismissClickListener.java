/*
 * Click handler that closes its ReminderDialog, then reports the click to StatsReporter with the
 * dialog's getFrom value.
 */
package unnamed;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final ReminderDialog dialog;

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        StatsReporter.reportClick(dialog.getFrom());
    }

    DismissClickListener(ReminderDialog dialog) {
        this.dialog = dialog;
    }

}
