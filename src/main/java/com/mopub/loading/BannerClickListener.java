/*
 * Click handler for a PromoView that turns any click into a close for the view's listener, and
 * does nothing when no listener is set.
 */
package com.mopub.loading;

import android.view.View;

class BannerClickListener implements View.OnClickListener {

    final PromoView promoView;

    BannerClickListener(PromoView promoView) {
        this.promoView = promoView;
    }

    @Override
    public void onClick(View view) {
        if (this.promoView.listener != null) {
            this.promoView.listener.onClose();
        }
    }
}
