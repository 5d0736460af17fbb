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
        owner.owner.giftImage.setVisibility(View.GONE);
        owner.owner.flipImage.setVisibility(View.VISIBLE);

        ObjectAnimator o1 = ObjectAnimator.ofFloat(owner.owner.flipImage, View.ROTATION_Y, 0F, 360F);
        o1.setDuration(1000).start();
        owner.owner.ready.set(false);
    }
}
