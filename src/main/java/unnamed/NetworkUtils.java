/*
 * Reports online only when the app context, the connectivity service and an active network all
 * exist and that network is connected. Any missing link gives false.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import work.module.base.BaseMainApp;

public class NetworkUtils {
    public static boolean isConnected() {
        Context context = BaseMainApp.getAppContext();
        ConnectivityManager manager = context == null ? null : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
