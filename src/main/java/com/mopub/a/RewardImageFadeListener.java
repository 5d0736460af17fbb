package com.mopub.a;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the reward image when its animation has ended.
 */
class RewardImageFadeListener extends com.airbnb.lottie.AnimationListenerAdapter {
    final i owner;

    RewardImageFadeListener(i view) {
        owner = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.rewardImage.setVisibility(View.GONE);
    }
}
