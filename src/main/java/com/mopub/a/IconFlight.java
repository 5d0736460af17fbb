package com.mopub.a;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

import com.core.StringDecoder;

class IconFlight {
    AnimatorSet animator;
    private int fromX;
    private int toX;
    private int fromY;
    private int toY;
    private long duration;
    private int track;
    View view;

    final k owner;

    public IconFlight(k promoRewardView,View view, int i) {
        owner=promoRewardView;
        duration=1000;
        this.view = view;
        this.track = i;
        buildAnimation();
    }

    private void buildAnimation() {
        switch (track) {
            case 0:
                fromY = 0;
                fromX = (owner.trackLength / 6) * 5;
                int[] computeOffsets = owner.flightEnd(view,fromY,fromX);
                toX = computeOffsets[0];
                toY = computeOffsets[1];
                duration = 1000;
                break;
            case 1:
                fromX = (owner.trackLength * 3) / 7;
                fromY = 0;
                int[] computeOffsets2 = owner.flightEnd(view,fromY,fromX);
                toX = computeOffsets2[0];
                toY = computeOffsets2[1];
                duration = 1000;
                break;
            case 2:
                fromX = (owner.trackLength *2) / 7;
                fromY = 0;
                int[] computeOffsets3 = owner.flightEnd(view,fromY,fromX);
                toX = computeOffsets3[0];
                toY = computeOffsets3[1];
                duration = 900;
                break;
            case 3:
                duration = 1200;
                fromX = (owner.trackLength *6) / 7;
                fromY = 0;
                int[] computeOffsets4 = owner.flightEnd(view,fromY,fromX);
                toX = computeOffsets4[0];
                toY = computeOffsets4[1];
                break;
            case 4:
                fromX = (owner.trackLength *8) / 7;
                fromY = 0;
                int[] computeOffsets5 = owner.flightEnd(view,fromY,fromX);
                toX = computeOffsets5[0];
                toY = computeOffsets5[1];
                duration = 1500;
                break;
        }
        animator = new AnimatorSet();
        animator.setDuration(duration);

        ObjectAnimator primaryAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), fromX, toX);
        ObjectAnimator secondaryAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(""), fromY, toY);
        animator.play(primaryAnimator).with(secondaryAnimator);
    }
}
