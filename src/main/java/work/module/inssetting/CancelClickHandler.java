/*
 * Handles the cancel button of the reminder delete confirmation dialog. invoke casts its argument
 * to a View, and onClick dismisses the dialog the handler was built with, leaving the reminder
 * untouched.
 */
package work.module.inssetting;

import android.view.View;

import kotlin.Unit;

import unnamed.TwoButtonDialog;
import unnamed.Transformer;

class CancelClickHandler implements Transformer
{
    final UserSetActivity activity;
    final TwoButtonDialog dialog;

    CancelClickHandler(UserSetActivity activity, TwoButtonDialog dialog)
    {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public Object invoke(Object object)
    {
        return onClick((View) object);
    }

    public Unit onClick(View v)
    {
        dialog.dismiss();
        return null;
    }
}
