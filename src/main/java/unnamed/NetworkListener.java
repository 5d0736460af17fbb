/*
 * Gets the new connection state each time it changes.
 */
package unnamed;

/**
 * Told when the device goes online or offline.
 */
public interface NetworkListener {

    void onNetworkChanged(boolean connected);
}
