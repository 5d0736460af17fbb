/*
 * Tracks whether a fragment is started or destroyed and fans each change out to every registered
 * Glide listener; a listener added at any point first receives the state as it stands, so a late
 * listener is in step at once.
 */
package unnamed;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The start, stop and destroy of a fragment, passed on to Glide's listeners. A listener added later
 * is told the current state at once.
 */
class FragmentLifecycle implements Lifecycle {
    private final Set<LifecycleListener> listeners = new CopyOnWriteArraySet<>();
    private boolean started;
    private boolean destroyed;

    @Override
    public void addListener(LifecycleListener listener) {
        listeners.add(listener);
        // Destroyed takes precedence over started, and a listener added before any onStart is told
        // onStop. Adding the same listener twice keeps one copy but still calls it again.
        if (destroyed) {
            listener.onDestroy();
        } else if (started) {
            listener.onStart();
        } else {
            listener.onStop();
        }
    }

    void onStart() {
        started = true;
        for (LifecycleListener listener : listeners) {
            listener.onStart();
        }
    }

    void onStop() {
        started = false;
        for (LifecycleListener listener : listeners) {
            listener.onStop();
        }
    }

    void onDestroy() {
        destroyed = true;
        for (LifecycleListener listener : listeners) {
            listener.onDestroy();
        }
    }
}
