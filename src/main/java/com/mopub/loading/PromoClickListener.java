/*
 * Forwards a tap to the owning PromoRewardView's listener as a close, and does nothing when no
 * listener is set.
 */
package com.mopub.loading;

import android.view.View;

class PromoClickListener implements View.OnClickListener {
    final PromoRewardView owner;

    PromoClickListener(PromoRewardView promoRewardView) {
        owner = promoRewardView;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onClose();
        }
    }
}
