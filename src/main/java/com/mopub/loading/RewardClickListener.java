/*
 * Click handler for a PromoLottieView that reports every click to the view's listener as a close,
 * and does nothing when no listener is attached.
 */
package com.mopub.loading;

import android.view.View;

class RewardClickListener implements View.OnClickListener {

    final PromoLottieView promoLottieView;

    RewardClickListener(PromoLottieView promoLottieView) {
        this.promoLottieView = promoLottieView;
    }

    @Override
    public void onClick(View view) {
        if (this.promoLottieView.listener != null) {
            this.promoLottieView.listener.onClose();
        }
    }
}
