/*
 * A single shared instance: isOnline asks NetworkUtils, and onOffline counts and logs each ad
 * skipped offline. The count is never reset.
 */
package unnamed;

import com.calleto.android.DebugLog;

/**
 * Network state for the ad rules that need a connection; counts the chances lost offline.
 */
public class NetworkState {
    private static final NetworkState INSTANCE = new NetworkState();
    private int offlineCount;

    public static NetworkState getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return NetworkUtils.isConnected();
    }

    public void onOffline() {
        offlineCount++;
        DebugLog.log("NetworkState", "offline, ad skipped", offlineCount);
    }
}
