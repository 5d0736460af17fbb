/*
 * When InterstitialView's fade animation ends, hides the left image and calls cancel on its fade
 * set.
 */
package com.mopub.loading;

import android.view.View;
import android.view.animation.Animation;

class FadeOutListener extends com.airbnb.lottie.AnimationListenerAdapter {
    final InterstitialView owner;

    FadeOutListener(InterstitialView interstitialView) {
        owner = interstitialView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.leftImage.setVisibility(View.GONE);
        owner.fadeSet.cancel();
    }
}
