/*
 * A click closes the owner's DNd3N7 child when it is visible; otherwise it asks the owner's
 * listener to retry, and does nothing when no listener is set.
 */
package com.mopub.loading;

import android.view.View;

import com.core.R;

class ToggleRewardPanelClickListener implements View.OnClickListener {
    final RewardView owner;

    ToggleRewardPanelClickListener(RewardView rewardView) {
        this.owner = rewardView;
    }

    @Override
    public void onClick(View v) {
        // Only VISIBLE counts as open, so an INVISIBLE child also leads to the retry branch.
        if (owner.findViewById(R.id.DNd3N7).getVisibility() == View.VISIBLE) {
            owner.findViewById(R.id.DNd3N7).setVisibility(View.GONE);
        } else if (owner.listener != null) {
            owner.listener.onRetry();
        }
    }
}
