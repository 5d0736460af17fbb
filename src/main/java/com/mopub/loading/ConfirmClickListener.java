/*
 * Forwards a tap to the owning LottieLoadingView's listener as a close, and does nothing when no
 * listener is set.
 */
package com.mopub.loading;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final LottieLoadingView owner;

    ConfirmClickListener(LottieLoadingView lottieLoadingView) {
        owner = lottieLoadingView;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onClose();
        }
    }
}
