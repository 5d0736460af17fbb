/*
 * When the preceding animation ends, stops the gift image's shake and makes the image visible. It
 * then moves the image over 300 ms toward a point derived from the track size. When that move
 * ends, FlipEndListener takes over.
 */
package com.mopub.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.core.StringDecoder;

class ShowAnimationListener extends AnimatorListenerAdapter {

    final PromoRewardView promoRewardView;

    ShowAnimationListener(PromoRewardView promoRewardView) {
        this.promoRewardView = promoRewardView;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Cancels the looping set that ShakeAnimationListener stored, if one exists, so the two
        // animations do not fight over the image.
        if (this.promoRewardView.animatorSet != null) {
            this.promoRewardView.animatorSet.cancel();
        }
        this.promoRewardView.giftImage.setVisibility(View.VISIBLE);
        this.promoRewardView.giftImage.measure(0, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        int x = (int) this.promoRewardView.giftImage.getX();
        // The target x is half the track width plus half the track height, minus 32 dp. For a 600
        // by 200 px track at density 2, that is 300 + 100 - 64 = 336 px.
        int center = (this.promoRewardView.trackWidth / 2) + (this.promoRewardView.trackHeight / 2);
        int offset = com.mopub.mobileads.ScreenUtils.dpToPx(this.promoRewardView.getContext(), 32.0f);
        int targetX = center - offset;
        // The target y is 32 dp below zero. The first animator runs from the current x to targetX
        // and the second from the current y to targetY.
        int targetY = 0 - com.mopub.mobileads.ScreenUtils.dpToPx(this.promoRewardView.getContext(), 32.0f);
        animatorSet.setDuration(300);
        animatorSet.play(ObjectAnimator.ofFloat(this.promoRewardView.giftImage, StringDecoder.decode("MA=="), new float[]{x, targetX})).with(ObjectAnimator.ofFloat(this.promoRewardView.giftImage, StringDecoder.decode("MQ=="), new float[]{this.promoRewardView.giftImage.getY(), targetY}));
        animatorSet.start();
        // The listener is added after start(), but it still gets the end callback, because the
        // move finishes later on the animation loop.
        animatorSet.addListener(new FlipEndListener(this));
    }
}
