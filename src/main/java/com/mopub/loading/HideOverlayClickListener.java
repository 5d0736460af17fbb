/*
 * On click, sets the RewardView child with id DNd3N7 to GONE, then reports a close to the view's
 * listener if one is set. The hiding happens even without a listener.
 */
package com.mopub.loading;

import android.view.View;

import com.core.R;

class HideOverlayClickListener implements View.OnClickListener {

    final RewardView rewardView;

    HideOverlayClickListener(RewardView rewardView) {
        this.rewardView = rewardView;
    }

    @Override
    public void onClick(View view) {
        this.rewardView.findViewById(R.id.DNd3N7).setVisibility(View.GONE);
        if (this.rewardView.listener != null) {
            this.rewardView.listener.onClose();
        }
    }
}
