/*
 * Generic over R: createTransition takes two flags and builds a DrawableTransition for R.
 */
package unnamed;

public interface TransitionFactory<R> {
    DrawableTransition<R> createTransition(boolean disableAnimation, boolean useCache);
}
