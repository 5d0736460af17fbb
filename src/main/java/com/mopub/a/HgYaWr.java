package com.mopub.a;

import android.animation.ValueAnimator;

/**
 * Shows the loading animation's progress, and the done text near its end.
 */
class HgYaWr implements ValueAnimator.AnimatorUpdateListener {
    final g TsCNwL;

    HgYaWr(g view) {
        TsCNwL = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        if (value >= 0.9f) {
            TsCNwL.X7Jtfr.setText(TsCNwL.qEe1iZ);
        } else {
            TsCNwL.X7Jtfr.setText((int) (value * 100) + "%");
        }
    }
}
