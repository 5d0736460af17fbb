/*
 * Click handler whose action depends on whether the zpdFp4 child of a PromoSimpleView is showing.
 * A visible child is dismissed; otherwise the click is passed on as a retry.
 */
package com.mopub.loading;

import android.view.View;

import com.core.R;

class ToggleViewClickListener implements View.OnClickListener {

    final PromoSimpleView promoSimpleView;

    ToggleViewClickListener(PromoSimpleView promoSimpleView) {
        this.promoSimpleView = promoSimpleView;
    }

    @Override
    public void onClick(View view) {
        // Only a VISIBLE child is hidden and the click used up; GONE and INVISIBLE both lead to
        // onRetry when a listener is set.
        if (this.promoSimpleView.findViewById(R.id.zpdFp4).getVisibility() == View.VISIBLE) {
            this.promoSimpleView.findViewById(R.id.zpdFp4).setVisibility(View.GONE);
            return;
        }
        if (this.promoSimpleView.listener != null) {
            this.promoSimpleView.listener.onRetry();
        }
    }
}
