/*
 * Click handler for a PromoSimpleView that reports every click to the view's listener as a close,
 * and is a no-op while that listener is null.
 */
package com.mopub.loading;

import android.view.View;

class ButtonClickListener implements View.OnClickListener {

    final PromoSimpleView promoSimpleView;

    ButtonClickListener(PromoSimpleView promoSimpleView) {
        this.promoSimpleView = promoSimpleView;
    }

    @Override
    public void onClick(View view) {
        if (this.promoSimpleView.listener != null) {
            this.promoSimpleView.listener.onClose();
        }
    }
}
