/*
 * On click, hides the PromoSimpleView child this listener is attached to there. It then tells the
 * listener of a close if one is set.
 */
package com.mopub.loading;

import android.view.View;

import com.core.R;

class HideAndNotifyClickListener implements View.OnClickListener {
    final PromoSimpleView owner;

    HideAndNotifyClickListener(PromoSimpleView promoSimpleView) {
        this.owner = promoSimpleView;
    }

    @Override
    public void onClick(View view) {
        this.owner.findViewById(R.id.zpdFp4).setVisibility(View.GONE);
        if (this.owner.listener != null) {
            this.owner.listener.onClose();
        }
    }
}
