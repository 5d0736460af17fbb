package com.mopub.a;

import android.view.View;

/**
 * The overlay's close button.
 */
class InterstitialCloseClickListener implements View.OnClickListener {
    final i owner;

    InterstitialCloseClickListener(i view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onClose();
        }
    }
}
