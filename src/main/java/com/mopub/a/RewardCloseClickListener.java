package com.mopub.a;

import android.view.View;

/**
 * The overlay's close button.
 */
class RewardCloseClickListener implements View.OnClickListener {
    final f owner;

    RewardCloseClickListener(f view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onClose();
        }
    }
}
