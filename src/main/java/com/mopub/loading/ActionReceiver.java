/*
 * Listens for broadcasts on behalf of an AdActivityController and marks the controller stopped
 * when the action matches either of two decoded action names. The first of those actions also
 * reports the controller's stop tag with the ad format to the event queue. For non-reward ads it
 * also bumps a frequency-cap counter. After either match, the ad is marked shown only when the
 * controller is not in the foreground.
 */
package com.mopub.loading;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.core.StringDecoder;

import unnamed.EventQueue;

class ActionReceiver extends BroadcastReceiver {
    final AdActivityController owner;

    ActionReceiver(AdActivityController adActivityController) {
        owner = adActivityController;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String str = intent.getAction();
        // Any other action is ignored; the inner check picks out the first action for the extra
        // reporting and capping.
        if (StringDecoder.decode("").equals(str) || StringDecoder.decode("").equals(str)) {
            if (StringDecoder.decode("").equals(str)) {
                // A null or empty stop tag skips the event but not the capping below.
                if (!TextUtils.isEmpty(owner.stopTag)) {
                    EventQueue.getInstance().newRequest(owner.stopTag)
                            .param(StringDecoder.decode(""), owner.adFormat).submit();
                }

                // The cap count only grows when an ad view exists and the controller is not
                // showing a reward view.
                if (owner.adView != null && !owner.isRewardView()) {
                    FrequencyCap.incrementCount(StringDecoder.decode(""));
                }
            }
            // Set for both handled actions, whether or not the ad is then marked shown.
            owner.stopped = true;
            if (!owner.foreground) {
                owner.markAdShown();
            }
        }
    }
}
