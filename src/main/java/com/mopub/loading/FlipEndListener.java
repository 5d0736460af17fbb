/*
 * Runs when the show animation of a PromoRewardView ends. It swaps the gift image for the flip
 * image and spins the flip image a full turn about its Y axis over one second. It also clears the
 * view's ready flag.
 */
package com.mopub.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;

class FlipEndListener extends AnimatorListenerAdapter {
    final ShowAnimationListener owner;

    FlipEndListener(ShowAnimationListener showAnimationListener) {
        owner = showAnimationListener;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        owner.promoRewardView.giftImage.setVisibility(View.GONE);
        owner.promoRewardView.flipImage.setVisibility(View.VISIBLE);

        ObjectAnimator o1 = ObjectAnimator.ofFloat(owner.promoRewardView.flipImage, View.ROTATION_Y, 0F, 360F);
        o1.setDuration(1000).start();
        owner.promoRewardView.ready.set(false);
    }
}
