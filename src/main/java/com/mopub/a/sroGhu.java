package com.mopub.a;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the reward image when its animation has ended.
 */
class sroGhu extends com.airbnb.lottie.AnimationListenerAdapter {
    final i TsCNwL;

    sroGhu(i view) {
        TsCNwL = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        TsCNwL.EhtZt4.setVisibility(View.GONE);
    }
}
