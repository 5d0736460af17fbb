package com.mopub.a;

import android.view.View;

/**
 * Asks for the ad again.
 */
class InterstitialRetryClickListener implements View.OnClickListener {
    final i owner;

    InterstitialRetryClickListener(i view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onRetry();
        }
    }
}
