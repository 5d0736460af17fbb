/*
 * Handles the confirm button of the reminder delete dialog. It removes the reminder whose id was
 * captured when the dialog was built, closes the dialog, reloads the settings screen's reminder
 * list and logs the deletion. Removal comes before the reload, so the list read back from
 * ReminderManager no longer holds the deleted entry.
 */
package work.module.inssetting;

import android.view.View;

import kotlin.Unit;

import unnamed.AnalyticsEvents;
import unnamed.TwoButtonDialog;
import unnamed.Transformer;

import work.module.remind.ReminderManager;

class DeleteReminderClickHandler implements Transformer
{
    final UserSetActivity activity;
    final long reminderId;
    final TwoButtonDialog dialog;

    DeleteReminderClickHandler(UserSetActivity activity, long reminderId, TwoButtonDialog dialog)
    {
        this.activity = activity;
        this.reminderId = reminderId;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object object)
    {
        return onClick((View) object);
    }

    public Unit onClick(View v)
    {
        ReminderManager.getInstance().removeReminder(reminderId);
        dialog.dismiss();
        activity.refreshReminders();
        AnalyticsEvents.logAlarmDelete();
        return null;
    }
}
