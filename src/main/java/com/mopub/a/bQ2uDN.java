package com.mopub.a;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the waiting image has faded out, hides it and starts the reward image's animation.
 */
class bQ2uDN extends com.airbnb.lottie.AnimationListenerAdapter {
    final i TsCNwL;

    bQ2uDN(i view) {
        TsCNwL = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TsCNwL.T4REBf.setVisibility(View.GONE);
        TsCNwL.hDtKjb();
    }
}
