package com.mopub.a;

import android.animation.ValueAnimator;

import com.core.R;
import com.core.StringDecoder;

class InterstitialProgressListener implements ValueAnimator.AnimatorUpdateListener {

    final i owner;

    InterstitialProgressListener(i interstitialView) {
        this.owner = interstitialView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        final double threshold=0.8;
        if (value >= threshold) {
            if (!owner.randomTextShown) {
                owner.randomTextShown = true;
                owner.showRandomText();
            }
        } else {
            String text = owner.getResources().getString(R.string.X7Jtfr) + StringDecoder.decode("RktC");
            owner.progressText.setText(text);
        }

    }
}
