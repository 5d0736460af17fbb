/*
 * Watches connectivity between onStart and onStop by registering a broadcast receiver for
 * connectivity changes. It records the current connection state at registration, and the
 * registered flag keeps register and unregister idempotent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class NetworkMonitor implements ConnectivityLifecycle {
    final NetworkListener listener;
    private final Context context;
    private final BroadcastReceiver receiver = new NetworkReceiver(this);
    private boolean registered;
    boolean connected;

    public NetworkMonitor(Context ctx, NetworkListener l) {
        // The application context is used so that the receiver registration does not hold on to a
        // short-lived context.
        context = ctx.getApplicationContext();
        listener = l;
    }

    private void register() {
        if (registered) {
            return;
        }
        // The current state is stored before the receiver is registered, so later broadcasts are
        // compared against a known starting value.
        boolean isConnected = isConnected(context);
        connected = isConnected;
        context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        registered = true;
    }

    private void unregister() {
        if (!registered) {
            return;
        }
        context.unregisterReceiver(receiver);
        registered = false;
    }

    final boolean isConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // With no active network, getActiveNetworkInfo returns null and this reports false.
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public void onStart() {
        register();
    }

    @Override
    public void onStop() {
        unregister();
    }

    @Override
    public void onDestroy() {

    }
}
