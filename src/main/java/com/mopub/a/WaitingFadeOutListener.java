package com.mopub.a;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the waiting image has faded out, hides it and starts the reward image's animation.
 */
class WaitingFadeOutListener extends com.airbnb.lottie.AnimationListenerAdapter {
    final i owner;

    WaitingFadeOutListener(i view) {
        owner = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.waitingImage.setVisibility(View.GONE);
        owner.showRewardImage();
    }
}
