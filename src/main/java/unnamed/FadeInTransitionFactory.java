/*
 * Decides per load whether a drawable fades in: an image from the memory cache, or any resource
 * after the first, gets NoTransition, while a first resource loaded from elsewhere gets a new
 * transition that starts the fade on it.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Picks the transition of a loaded drawable: none when it came from the memory cache or is not
 * the first one shown, otherwise a fade-in.
 */
class FadeInTransitionFactory<T extends Drawable> {
    private final FadeInAnimation fadeIn;

    FadeInTransitionFactory(FadeInAnimation fadeIn) {
        this.fadeIn = fadeIn;
    }

    DrawableTransition<T> buildTransition(boolean isFromMemoryCache, boolean isFirstResource) {
        if (isFromMemoryCache || !isFirstResource) {
            return NoTransition.get();
        }
        return new DrawableTransition<T>() {
            @Override
            public boolean transition(T current, DrawableViewHolder holder) {
                fadeIn.build(current).start();
                return false;
            }
        };
    }
}
