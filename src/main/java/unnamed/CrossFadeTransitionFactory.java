/*
 * Picks a drawable transition from where the resource came from. Memory-cache hits get
 * NoTransition.get(). Otherwise the first resource gets a cross-fade around the fade-in factory's
 * transition, and later resources get a cross-fade around its other transition. Both cross-fades
 * are built on first use, kept in fields and returned again on every later call, so one factory
 * instance serves all requests.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Hands out transitions for drawables. Each of the two cross-fades is built on first request and
 * then reused.
 */
public class CrossFadeTransitionFactory<T extends Drawable> implements TransitionFactory<T> {

    private final int duration;
    private CrossFadeDrawableTransition<T> secondResourceTransition;
    private CrossFadeDrawableTransition<T> firstResourceTransition;
    private final FadeInTransitionFactory<T> fadeInFactory;

    public CrossFadeTransitionFactory() {
        // The default duration of 300 goes to both the fade-in and each cross-fade.
        this(300);
    }

    public CrossFadeTransitionFactory(int duration) {
        // The fade-in is built from a FadeInAnimation of the same duration, so it runs as long as
        // the cross-fades.
        this(new FadeInTransitionFactory<T>(new FadeInAnimation(duration)), duration);
    }

    /**
     * Lets a prepared fade-in factory be passed in. Here duration sets only the two cross-fades.
     */
    CrossFadeTransitionFactory(FadeInTransitionFactory<T> fadeInFactory, int duration) {
        this.fadeInFactory = fadeInFactory;
        this.duration = duration;
    }

    @Override
    public DrawableTransition<T> createTransition(boolean isFromMemoryCache, boolean isFirstResource) {
        // A drawable from the memory cache gets no transition, and neither cross-fade is created in
        // that case.
        if (isFromMemoryCache) {
            return NoTransition.get();
        }

        if (isFirstResource) {
            return getFirstResourceTransition();
        }

        return getSecondResourceTransition();
    }

    private DrawableTransition<T> getFirstResourceTransition() {
        if (firstResourceTransition == null) {
            DrawableTransition<T> fadeIn = fadeInFactory.buildTransition(false, true);
            firstResourceTransition = new CrossFadeDrawableTransition<>(fadeIn, duration);
        }
        return firstResourceTransition;
    }

    private DrawableTransition<T> getSecondResourceTransition() {
        if (secondResourceTransition == null) {
            DrawableTransition<T> none = fadeInFactory.buildTransition(false, false);
            secondResourceTransition = new CrossFadeDrawableTransition<T>(none, duration);
        }
        return secondResourceTransition;
    }
}
