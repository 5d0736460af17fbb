/*
 * Static helpers for the analytics SDK. Process and network checks pass through to the calleto
 * utilities. The current-process check matches this PID against the running processes. The
 * permission check asks the context directly. The signature digest is taken from the first signing
 * certificate.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Process;

import com.calleto.android.NetworkTypes;
import com.calleto.android.ProcessUtil;

/**
 * Process, permission and network checks for the analytics SDK.
 */
public class PermissionUtil {

    public static boolean isMainProcess(Context context) {
        return ProcessUtil.isMainProcess(context);
    }

    public static boolean isCurrentProcess(Context context, String processName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // No activity manager or no process list means the current process cannot be named, so the
        // answer is false.
        if (manager == null || manager.getRunningAppProcesses() == null) return false;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            // Only this process's entry counts. Its name must equal processName exactly, and a
            // process missing from the list also gives false.
            if (info.pid == pid) return processName.equals(info.processName);
        }
        return false;
    }

    public static boolean hasPermission(Context context, String permission) {
        // checkCallingOrSelfPermission also counts a permission held by a calling process during
        // binder calls, not only one held by this app.
        return context.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * MD5 (hex) of the app's first signing certificate, "" when it cannot be read.
     */
    public static String getSignatureMd5(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            return signatures == null || signatures.length == 0 ? "" : Md5Util.md5(signatures[0].toByteArray());
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getNetworkType(Context context) {
        return NetworkTypes.getNetworkType(context);
    }
}
