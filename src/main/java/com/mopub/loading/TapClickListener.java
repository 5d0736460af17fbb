/*
 * Hides whichever view the listener is attached to, using GONE so that the view also gives up its
 * layout space.
 */
package com.mopub.loading;

import android.view.View;

/**
 * A tap on the gift overlay's open panel closes it.
 */
class TapClickListener implements View.OnClickListener {
    final PromoRewardView owner;

    TapClickListener(PromoRewardView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        view.setVisibility(View.GONE);
    }
}
