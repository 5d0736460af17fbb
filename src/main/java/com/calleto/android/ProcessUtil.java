/*
 * Decides whether the current process is the app's main process by matching its pid against the
 * running processes listed by ActivityManager. When the lookup cannot be made, it defaults to
 * true.
 */
package com.calleto.android;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

public class ProcessUtil {

    /**
     * True in the process named after the package, false in the app's other processes (":crash").
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null || manager.getRunningAppProcesses() == null) return true;
        int pid = Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            // For example, a process named "<package>:crash" does not equal the package name, so
            // the result is false.
            if (info.pid == pid) return context.getPackageName().equals(info.processName);
        }
        // A pid missing from the list is also treated as the main process.
        return true;
    }
}
