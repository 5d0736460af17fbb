/*
 * Maps Lottie progress onto PromoRewardView's counter text. Below 0.8 the text shows the fraction
 * times 125, climbing from 0 to 98; for example, 0.5 gives 62. From 0.8 on, the random text is
 * shown once and later frames leave it alone.
 */
package com.mopub.loading;

import android.animation.ValueAnimator;

import com.core.R;
import com.core.StringDecoder;

class RewardProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final PromoRewardView owner;

    RewardProgressUpdateListener(PromoRewardView promoRewardView) {
        owner = promoRewardView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedValue = (float) valueAnimator.getAnimatedValue();
        if (animatedValue >= 0.8) {
            if (!owner.randomTextShown) {
                owner.randomTextShown = true;
                owner.showRandomText();
            }
            return;
        }
        owner.countText.setText(owner.getResources().getString(R.string.xOurZ) + " " + (int) (animatedValue * 125) + StringDecoder.decode("TQ=="));
    }
}
