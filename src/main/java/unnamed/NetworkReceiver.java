/*
 * Recomputes whether the device is online on every broadcast and stores the result in the
 * monitor's connected field.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * NetworkMonitor's connectivity receiver: tells the monitor's listener when being online changed.
 */
class NetworkReceiver extends BroadcastReceiver {
    final NetworkMonitor monitor;

    NetworkReceiver(NetworkMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean wasConnected = monitor.connected;
        monitor.connected = monitor.isConnected(context);
        // Repeated broadcasts with no change in state are dropped, so the listener only hears real
        // transitions.
        if (wasConnected != monitor.connected) {
            monitor.listener.onNetworkChanged(monitor.connected);
        }
    }
}
