/*
 * Bridges an ad view's close and retry callbacks to the shared AdActivityController. A close
 * queues an event under the controller's close tag, carrying the ad format, and then shows the
 * interstitial. A retry is passed to the controller's ad data.
 */
package com.mopub.loading;

import android.text.TextUtils;

import com.core.StringDecoder;
import unnamed.EventQueue;

class ActionCallback implements BaseAdView.Listener {

    final AdActivityController controller;

    ActionCallback(AdActivityController adActivityController) {
        this.controller = adActivityController;
    }

    @Override
    public void onClose() {
        if (!TextUtils.isEmpty(this.controller.closeTag)) {
            EventQueue.getInstance().event(this.controller.closeTag).put(StringDecoder.decode(""), Integer.valueOf(this.controller.adFormat)).send();
        }
        // The interstitial is shown whether or not a close event was sent.
        this.controller.showInterstitial();
    }

    @Override
    public void onRetry() {
        if (this.controller.adData != null) {
            this.controller.adData.retry();
        }
    }
}
