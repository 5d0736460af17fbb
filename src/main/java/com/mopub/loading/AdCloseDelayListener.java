/*
 * Ends the ad screen some time after an ad closes. After the base listener's own close handling
 * runs, it posts a DelayedCloseTask to the controller's handler, using a delay from randomDelay.
 */
package com.mopub.loading;

import unnamed.AdInstance;
import unnamed.NoOpAdListener;
import unnamed.QueuedTask;

class AdCloseDelayListener extends NoOpAdListener {

    final AdActivityController controller;

    AdCloseDelayListener(AdActivityController adActivityController) {
        this.controller = adActivityController;
    }

    @Override
    public void onAdClose(AdInstance adInstance, QueuedTask queuedTask) {
        super.onAdClose(adInstance, queuedTask);
        this.controller.handler.postDelayed(new DelayedCloseTask(this), this.controller.randomDelay());
    }
}
