/*
 * On click, asks the controller's ad data to retry, the same action ActionCallback.onRetry takes.
 * Nothing happens while adData is null.
 */
package com.mopub.loading;

import android.view.View;

class SkipClickListener implements View.OnClickListener {

    final AdActivityController controller;

    SkipClickListener(AdActivityController adActivityController) {
        this.controller = adActivityController;
    }

    @Override
    public void onClick(View view) {
        if (this.controller.adData != null) {
            this.controller.adData.retry();
        }
    }
}
