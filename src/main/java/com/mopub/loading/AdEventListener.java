/*
 * Reacts to ad lifecycle callbacks for the activity held by AdActivityController. Clicks and shows
 * each queue an event under the controller's click or show tag, carrying the ad format, but only
 * when that tag is non-empty. A close hides the ad view and then finishes the activity. For
 * fullscreen ads it first moves on to the next screen, either at once through
 * AdSceneLauncher.startNext or, when delayedClose is set, after a random delay through
 * NextScreenRunnable.
 */
package com.mopub.loading;

import android.text.TextUtils;

import com.core.StringDecoder;
import com.calleto.android.DebugLog;
import unnamed.AdInstance;
import unnamed.EventQueue;
import unnamed.NoOpAdListener;
import unnamed.QueuedTask;

class AdEventListener extends NoOpAdListener {

    final AdActivityController controller;

    AdEventListener(AdActivityController adActivityController) {
        this.controller = adActivityController;
    }

    @Override
    public void onAdClick(AdInstance adInstance, QueuedTask queuedTask) {
        if (!TextUtils.isEmpty(this.controller.clickTag)) {
            EventQueue.getInstance().event(this.controller.clickTag).put(StringDecoder.decode(""), Integer.valueOf(this.controller.adFormat)).send();
        }
    }

    @Override
    public void onAdShow(AdInstance adInstance, QueuedTask queuedTask) {
        if (!TextUtils.isEmpty(this.controller.showTag)) {
            EventQueue.getInstance().event(this.controller.showTag).put(StringDecoder.decode(""), Integer.valueOf(this.controller.adFormat)).send();
        }
    }

    @Override
    public void onAdClose(AdInstance adInstance, QueuedTask queuedTask) {
        // The ad view is hidden on every close path, before the code decides what comes next.
        this.controller.hideAdView();
        if (this.controller.fullscreen) {
            if (this.controller.delayedClose) {
                long delay = this.controller.randomDelay();
                if (DebugLog.isEnabled()) {
                    DebugLog.log(com.airbnb.lottie.model.AdSceneLog.TAG, StringDecoder.decode("") + this.controller.adFormat + StringDecoder.decode("") + delay + StringDecoder.decode("") + this.controller.activity.toString());
                }
                // Returning right after posting skips the finish() at the end. In the delayed case
                // the activity stays open while the NextScreenRunnable waits on the handler.
                this.controller.handler.postDelayed(new NextScreenRunnable(this), delay);
                return;
            }
            if (DebugLog.isEnabled()) {
                DebugLog.log(com.airbnb.lottie.model.AdSceneLog.TAG, StringDecoder.decode("") + this.controller.adFormat + StringDecoder.decode("") + this.controller.activity.toString());
            }
            // In the immediate fullscreen case the next scene is started before this activity
            // finishes below. It is passed the controller's activity class, format, test flag and
            // request code.
            com.mopub.mobileads.AdSceneLauncher.startNext(this.controller.activity, this.controller.activityClass, this.controller.adFormat, this.controller.testMode, this.controller.requestCode);
        } else if (DebugLog.isEnabled()) {
            DebugLog.log(com.airbnb.lottie.model.AdSceneLog.TAG, StringDecoder.decode("") + this.controller.adFormat + StringDecoder.decode("") + this.controller.activity.toString());
        }
        this.controller.activity.finish();
    }
}
