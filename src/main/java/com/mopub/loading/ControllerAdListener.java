/*
 * Receives ad callbacks for an AdActivityController. Clicks and shows are reported to the event
 * queue under the controller's tags with the ad format, and a click also calls onDelayElapsed. A
 * finished load is stored as the pending ad and bound into a freshly inflated native container
 * inside the ad view's container. Other callbacks keep the no-op defaults.
 */
package com.mopub.loading;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.core.R;
import com.core.StringDecoder;

import defpackage.NativeAdContainer;

import unnamed.NoOpAdListener;
import unnamed.QueuedTask;
import unnamed.EventQueue;
import unnamed.AdInstance;

class ControllerAdListener extends NoOpAdListener {
    final AdActivityController owner;

    ControllerAdListener(AdActivityController adActivityController) {
        this.owner = adActivityController;
    }

    @Override
    public void onAdClick(AdInstance oaid, QueuedTask task) {
        if (!TextUtils.isEmpty(owner.overlayClickTag)) {
            EventQueue.getInstance().newRequest(owner.overlayClickTag)
                    .param(StringDecoder.decode(""), owner.adFormat).submit();
        }
        // Runs even when no click tag is set, so the click advances the controller whether or not
        // it is reported.
        owner.onDelayElapsed();
    }

    @Override
    public void onAdFinish(boolean finished, AdInstance oaid, QueuedTask task) {
        // The finished flag is not checked, so every call stores the task and binds it; adView
        // must already be set.
        owner.pendingAd = task;
        ViewGroup container = owner.adView.getAdViewContainer();
        ((NativeAdContainer) LayoutInflater.from(owner.activity).inflate(R.layout.sjugnn,
                container, false))
                .bindAd(owner.pendingAd, 0, container, 1, 1);
    }

    @Override
    public void onAdShow(AdInstance oaid, QueuedTask task) {
        if (!TextUtils.isEmpty(owner.overlayShowTag)) {
            EventQueue.getInstance().newRequest(owner.overlayShowTag)
                    .param(StringDecoder.decode(""), owner.adFormat).submit();
        }
    }
}
