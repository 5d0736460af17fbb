package com.mopub.a;

import android.view.View;

import com.core.R;

/**
 * Opens the reward panel.
 */
class ShowRewardPanelClickListener implements View.OnClickListener {
    final f owner;

    ShowRewardPanelClickListener(f view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        owner.findViewById(R.id.DNd3N7).setVisibility(View.VISIBLE);
    }
}
