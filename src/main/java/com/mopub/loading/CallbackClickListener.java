/*
 * Forwards a tap to the owning InterstitialView's listener as a close, and does nothing when no
 * listener is set.
 */
package com.mopub.loading;

import android.view.View;

class CallbackClickListener implements View.OnClickListener {
    final InterstitialView owner;

    CallbackClickListener(InterstitialView interstitialView) {
        owner = interstitialView;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onClose();
        }
    }
}
