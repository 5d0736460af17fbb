/*
 * Maps a model class and a data class to the LoaderFactory registered for that pair, and builds a
 * loader from it on request. Both methods lock the registry. Each factory gets the registry itself
 * when building, so it can fetch the loaders it wraps.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the {@link Loader} for a model class and a data class from the {@link LoaderFactory}
 * registered for that pair. A factory may ask the registry for the loaders it builds upon.
 */
public class ModelLoaderRegistry {
    private final Context context;
    private final Map<Class<?>, Map<Class<?>, LoaderFactory<?, ?>>> factories = new HashMap<>();

    public ModelLoaderRegistry(Context context) {
        // Only the application context is kept, so the registry, which every factory receives,
        // does not hold on to an activity.
        this.context = context.getApplicationContext();
    }

    public synchronized <T, Y> void register(Class<T> modelClass, Class<Y> dataClass,
                                             LoaderFactory<T, Y> factory) {
        Map<Class<?>, LoaderFactory<?, ?>> byData = factories.get(modelClass);
        if (byData == null) {
            byData = new HashMap<>();
            factories.put(modelClass, byData);
        }
        // Registering a second factory for the same pair replaces the first and releases it.
        LoaderFactory<?, ?> previous = byData.put(dataClass, factory);
        if (previous != null) {
            previous.release();
        }
    }

    /** Returns a new loader for the pair, or null when no factory is registered for it. */
    @SuppressWarnings("unchecked")
    public synchronized <T, Y> Loader<T, Y> getLoader(Class<T> modelClass, Class<Y> dataClass) {
        Map<Class<?>, LoaderFactory<?, ?>> byData = factories.get(modelClass);
        LoaderFactory<T, Y> factory = byData == null ? null : (LoaderFactory<T, Y>) byData.get(dataClass);
        // A new loader is built on every call. build runs while the lock is held, but a factory
        // that calls getLoader from build re-enters it on the same thread, which Java monitors
        // allow.
        return factory == null ? null : factory.build(context, this);
    }
}
