/*
 * On click, makes the PromoRewardView child with id TzdzGq visible. ToggleOverlayClickListener
 * hides that same child on a later click.
 */
package com.mopub.loading;

import android.view.View;

import com.core.R;

class ShowOverlayClickListener implements View.OnClickListener {

    final PromoRewardView promoRewardView;

    ShowOverlayClickListener(PromoRewardView promoRewardView) {
        this.promoRewardView = promoRewardView;
    }

    @Override
    public void onClick(View view) {
        this.promoRewardView.findViewById(R.id.TzdzGq).setVisibility(View.VISIBLE);
    }
}
