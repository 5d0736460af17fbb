package com.mopub.loading;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Flies one icon of the gift overlay along its track; the index picks the track's height.
 */
class ProgressAnimator {
    final AnimatorSet animatorSet = new AnimatorSet();
    final View targetView;

    ProgressAnimator(PromoRewardView owner, View targetView, int index) {
        this.targetView = targetView;
        int startY = owner.trackHeight * (index + 2) / 7;
        int[] offsets = owner.computeOffsets(targetView, 0, startY);
        animatorSet.setDuration(900 + 100L * index);
        animatorSet.play(ObjectAnimator.ofFloat(targetView, View.TRANSLATION_X, owner.trackWidth, offsets[0]))
                .with(ObjectAnimator.ofFloat(targetView, View.TRANSLATION_Y, startY, offsets[1]));
    }
}
