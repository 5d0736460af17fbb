/*
 * On click, makes the RewardView child with id DNd3N7 visible. HideOverlayClickListener is the
 * counterpart that sets it GONE.
 */
package com.mopub.loading;

import android.view.View;

import com.core.R;

class ShowPanelClickListener implements View.OnClickListener {

    final RewardView rewardView;

    ShowPanelClickListener(RewardView rewardView) {
        this.rewardView = rewardView;
    }

    @Override
    public void onClick(View view) {
        this.rewardView.findViewById(R.id.DNd3N7).setVisibility(View.VISIBLE);
    }
}
