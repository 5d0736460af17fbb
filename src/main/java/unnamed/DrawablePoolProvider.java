package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Hands out transitions for drawables. Each of the two cross-fade pools is built on first request
 * and then reused.
 */
public class DrawablePoolProvider<T extends Drawable> implements TransitionFactory<T> {

    private final int poolSize;
    private CrossFadeDrawableTransition<T> plainPool;
    private CrossFadeDrawableTransition<T> limitedPool;
    private final LruCacheStrategy<T> cacheStrategy;

    public DrawablePoolProvider() {
        // The default size of 300 goes to both the fade-in and each cross-fade pool.
        this(300);
    }

    public DrawablePoolProvider(int poolSize) {
        this(new LruCacheStrategy<T>(new FadeInAnimation(poolSize)), poolSize);
    }

    DrawablePoolProvider(LruCacheStrategy<T> cacheStrategy, int poolSize) {
        this.cacheStrategy = cacheStrategy;
        this.poolSize = poolSize;
    }

    @Override
    public DrawableTransition<T> createTransition(boolean disableAnimation, boolean useCache) {
        // Disabling animation takes precedence over useCache, and neither pool is created in that
        // case.
        if (disableAnimation) {
            return NoTransition.get();
        }

        if (useCache) {
            return getLimitedPool();
        }

        return getPlainPool();
    }

    private DrawableTransition<T> getLimitedPool() {
        if (limitedPool == null) {
            DrawableTransition<T> pool = cacheStrategy.buildTransition(false, true);
            limitedPool = new CrossFadeDrawableTransition<>(pool, poolSize);
        }
        return limitedPool;
    }

    private DrawableTransition<T> getPlainPool() {
        if (plainPool == null) {
            DrawableTransition<T> pool = cacheStrategy.buildTransition(false, false);
            plainPool = new CrossFadeDrawableTransition<T>(pool, poolSize);
        }
        return plainPool;
    }
}
