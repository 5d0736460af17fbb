/*
 * When the preceding animation ends, starts an endless jiggle of the PromoRewardView's gift image
 * and stores it in the view's animatorSet field. ShowAnimationListener later cancels it through
 * that same field. Both animators share one 300 ms set and start from the image's position at that
 * moment.
 */
package com.mopub.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import com.core.StringDecoder;

class ShakeAnimationListener extends AnimatorListenerAdapter {

    final PromoRewardView promoRewardView;

    ShakeAnimationListener(PromoRewardView promoRewardView) {
        this.promoRewardView = promoRewardView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        float x = this.promoRewardView.giftImage.getX();
        float y = this.promoRewardView.giftImage.getY();
        this.promoRewardView.animatorSet = new AnimatorSet();
        this.promoRewardView.animatorSet.setDuration(300);
        // Keyframes are offsets from the captured x. For x = 100 the first animator passes through
        // 100, 90, 100, 110 and 105 in each 300 ms cycle; the second does the same around y.
        ObjectAnimator xAnimator = ObjectAnimator.ofFloat(this.promoRewardView.giftImage, StringDecoder.decode(""), new float[]{x, x - 10.0f, x, 10.0f + x, x + 5.0f});
        // A repeat count of -1 (ValueAnimator.INFINITE) keeps both animators running until the set
        // is cancelled.
        xAnimator.setRepeatCount(-1);
        ObjectAnimator yAnimator = ObjectAnimator.ofFloat(this.promoRewardView.giftImage, StringDecoder.decode(""), new float[]{y, y - 10.0f, y, 10.0f + y, y + 5.0f});
        yAnimator.setRepeatCount(-1);
        this.promoRewardView.animatorSet.play(xAnimator).with(yAnimator);
        this.promoRewardView.animatorSet.start();
    }
}
