package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;

/**
 * Builds the fade-in of a drawable over the given number of milliseconds.
 */
class SizeCounter {
    private final int duration;

    SizeCounter(int duration) {
        this.duration = duration;
    }

    Animator build(Drawable drawable) {
        return ObjectAnimator.ofInt(drawable, "alpha", 0, 255).setDuration(duration);
    }
}
