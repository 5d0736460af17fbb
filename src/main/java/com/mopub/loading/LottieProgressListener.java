package com.mopub.loading;

import android.animation.ValueAnimator;

/**
 * Writes the reward animation's progress under it, and the hint near its end.
 */
class LottieProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final PromoLottieView owner;

    LottieProgressListener(PromoLottieView owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        owner.subtitleView.setText(value >= 0.9f ? owner.hintText : owner.label + " " + (int) (value * 100) + "%");
    }
}
