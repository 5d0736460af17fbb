package com.mopub.a;

import android.animation.ValueAnimator;

import com.core.R;
import com.core.StringDecoder;

class iizcHy implements ValueAnimator.AnimatorUpdateListener {

    final i TsCNwL_2;

    iizcHy(i interstitialView) {
        this.TsCNwL_2 = interstitialView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        float value = (float) animator.getAnimatedValue();
        final double threshold=0.8;
        if (value >= threshold) {
            if (!TsCNwL_2.TsCNwL_3) {
                TsCNwL_2.TsCNwL_3 = true;
                TsCNwL_2.F5WJUH();
            }
        } else {
            String text = TsCNwL_2.getResources().getString(R.string.X7Jtfr) + StringDecoder.decode("RktC");
            TsCNwL_2.oFW6j5_2.setText(text);
        }

    }
}
