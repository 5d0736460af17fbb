/*
 * Click handler whose action depends on whether the TzdzGq overlay of a PromoRewardView is
 * showing. A visible overlay is dismissed; otherwise the click becomes a retry for the view's
 * listener.
 */
package com.mopub.loading;

import android.view.View;

import com.core.R;

class ToggleOverlayClickListener implements View.OnClickListener {

    final PromoRewardView promoRewardView;

    ToggleOverlayClickListener(PromoRewardView promoRewardView) {
        this.promoRewardView = promoRewardView;
    }

    @Override
    public void onClick(View view) {
        // Only a VISIBLE overlay is hidden and the click used up; GONE and INVISIBLE both fall
        // through to the retry.
        if (this.promoRewardView.findViewById(R.id.TzdzGq).getVisibility() == View.VISIBLE) {
            this.promoRewardView.findViewById(R.id.TzdzGq).setVisibility(View.GONE);
            return;
        }
        if (this.promoRewardView.listener != null) {
            this.promoRewardView.listener.onRetry();
        }
    }
}
