/*
 * Handles a dialog button press by setting the controller's result to true and then dismissing the
 * dialog, whichever button was pressed.
 */
package com.crashlytics.android.core;

import android.content.DialogInterface;

final class DialogClickListener implements DialogInterface.OnClickListener
{
    final DialogController controller;
    
    DialogClickListener(final DialogController controller) {
        this.controller = controller;
    }
    
    @Override
    public void onClick(final DialogInterface dialogInterface, final int which) {
        this.controller.setResult(true);
        dialogInterface.dismiss();
    }
}
