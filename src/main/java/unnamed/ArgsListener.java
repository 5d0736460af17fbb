package unnamed;

import com.calleto.android.DebugLog;

/**
 * Network state for the ad rules that need a connection; counts the chances lost offline.
 */
public class ArgsListener {
    private static final ArgsListener INSTANCE = new ArgsListener();
    private int offlineCount;

    public static ArgsListener getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return NetworkUtils.isConnected();
    }

    public void onOffline() {
        offlineCount++;
        DebugLog.log("ArgsListener", "offline, ad skipped", offlineCount);
    }
}
