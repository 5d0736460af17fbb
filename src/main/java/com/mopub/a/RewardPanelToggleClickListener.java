package com.mopub.a;

import android.view.View;

import com.core.R;

/**
 * Closes the reward panel when it is open, else asks for the ad again.
 */
class RewardPanelToggleClickListener implements View.OnClickListener {
    final f owner;

    RewardPanelToggleClickListener(f view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        View panel = owner.findViewById(R.id.DNd3N7);
        if (panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.GONE);
        } else if (owner.listener != null) {
            owner.listener.onRetry();
        }
    }
}
