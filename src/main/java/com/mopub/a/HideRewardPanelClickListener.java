package com.mopub.a;

import android.view.View;

/**
 * Closes the reward panel and the overlay.
 */
class HideRewardPanelClickListener implements View.OnClickListener {
    final f owner;

    HideRewardPanelClickListener(f view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        if (owner.listener != null) {
            owner.listener.onClose();
        }
    }
}
