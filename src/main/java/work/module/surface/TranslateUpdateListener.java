/*
 * On each animation frame, scales the view's width and height by the animated fraction into
 * offsets, shifts the gradient's local matrix by them, and redraws the view.
 */
package work.module.surface;

import android.animation.ValueAnimator;

class TranslateUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final MainNoAdView view;

    TranslateUpdateListener(final MainNoAdView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        // For example, a value of 0.5 on a 200-by-100 view gives offsets 100 and 50.
        view.offsetX = view.width * value;
        view.offsetY = view.height * value;
        if (view.matrix != null) {
            view.matrix.setTranslate(view.offsetX, view.offsetY);
        }

        if (view.gradient != null) {
            view.gradient.setLocalMatrix(view.matrix);
        }
        view.invalidate();
    }
}
