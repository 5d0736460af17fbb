package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

class ServiceConnectionAdapter implements ServiceConnection {
    final Api26Helper owner;

    ServiceConnectionAdapter(Api26Helper owner) {
        this.owner = owner;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onBindingDied(ComponentName name) {
        // A dead binding is handled as a disconnect, and both handlers do nothing.
        onServiceDisconnected(name);
    }
}
