/*
 * Three calls with no arguments mirror the owner's start, stop and destroy.
 */
package unnamed;

/**
 * A part that follows its owner's start, stop and destroy.
 */
public interface ConnectivityLifecycle {

    void onStart();

    void onStop();

    void onDestroy();
}
