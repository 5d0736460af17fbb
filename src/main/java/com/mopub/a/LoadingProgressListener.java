package com.mopub.a;

import android.animation.ValueAnimator;

/**
 * Shows the loading animation's progress, and the done text near its end.
 */
class LoadingProgressListener implements ValueAnimator.AnimatorUpdateListener {
    final g owner;

    LoadingProgressListener(g view) {
        owner = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        if (value >= 0.9f) {
            owner.progressText.setText(owner.doneText);
        } else {
            owner.progressText.setText((int) (value * 100) + "%");
        }
    }
}
