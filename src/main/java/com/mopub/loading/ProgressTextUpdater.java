/*
 * Drives the subtitle of a LottieLoadingView from an animator's float value. While loading it
 * shows a numbered text, and near the end it switches to a fixed string.
 */
package com.mopub.loading;

import android.animation.ValueAnimator;

import com.core.R;
import com.core.StringDecoder;

class ProgressTextUpdater implements ValueAnimator.AnimatorUpdateListener {

    final LottieLoadingView lottieLoadingView;

    ProgressTextUpdater(LottieLoadingView lottieLoadingView) {
        this.lottieLoadingView = lottieLoadingView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        // At or above 0.9 the subtitle switches to the PgARr0 string, and the hint field keeps its
        // last value.
        if (floatValue >= 0.9) {
            this.lottieLoadingView.subtitleView.setText(this.lottieLoadingView.getResources().getString(R.string.PgARr0));
            return;
        }
        // The number inserted is the value times 110, truncated. For example, 0.5 gives 55 and
        // 0.89 gives 97, so a value below 0.9 never shows more than 98.
        this.lottieLoadingView.hint = this.lottieLoadingView.secondaryText.replace(StringDecoder.decode("WA=="), String.valueOf((int) (floatValue * 110.0f)));
        this.lottieLoadingView.subtitleView.setText(this.lottieLoadingView.hint);
    }
}
