/*
 * Makes a new animator on each call that raises a drawable's alpha from 0, fully transparent, to
 * 255, fully opaque, over duration milliseconds.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;

/**
 * Builds the fade-in of a drawable over the given number of milliseconds.
 */
class FadeInAnimation {
    private final int duration;

    FadeInAnimation(int duration) {
        this.duration = duration;
    }

    Animator build(Drawable drawable) {
        return ObjectAnimator.ofInt(drawable, "alpha", 0, 255).setDuration(duration);
    }
}
