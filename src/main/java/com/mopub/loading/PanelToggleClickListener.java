/*
 * Handles a tap on InterstitialView. If the panel view is visible it is hidden; otherwise the
 * listener is asked to retry. The branches exclude each other, so one tap never does both.
 */
package com.mopub.loading;

import android.view.View;

import com.core.R;

class PanelToggleClickListener implements View.OnClickListener {
    final InterstitialView owner;

    PanelToggleClickListener(InterstitialView interstitialView) {
        owner = interstitialView;
    }

    @Override
    public void onClick(View view) {
        if (owner.findViewById(R.id.NyvFrR).getVisibility() == View.VISIBLE) {
            owner.findViewById(R.id.NyvFrR).setVisibility(View.GONE);
        } else if (owner.listener != null) {
            owner.listener.onRetry();
        }
    }
}
