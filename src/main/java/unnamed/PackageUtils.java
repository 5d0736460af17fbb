/*
 * Static helpers that start this app's own services by class name and check whether they run.
 * startServiceIfNotRunning queries running services and, when the named one is absent, builds an
 * explicit intent in the app's package, tags it with "kit.start.from" = "tik" and starts it. If
 * startService throws, Android O and later open ReportActivity with the target component instead.
 * enableComponent re-enables a component and the application without killing the process.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import com.dalas.support.crash.ReportActivity;

import java.util.List;

public class PackageUtils {
    public static void startServiceSafely(Context context, Intent service) {
        // A null context or intent is a no-op, and any Throwable from startService is caught and
        // passed to startReportActivity.
        if (context == null || service == null) {
            return;
        }

        try {
            if (AppConfig.debug) {
                Log.d("Support", "PackageUtils::startServiceSafely-->");
            }

            context.startService(service);
        } catch (Throwable throwable) {
            if (AppConfig.debug) {
                Log.w("Support", "PackageUtils::startServiceSafely-->" + throwable);
            }

            startReportActivity(context, service);
        }

    }


    // 启用组件及应用
    public static void enableComponent(Context context, String cls) {
        PackageManager pm = context.getPackageManager();
        ComponentName componentName = new ComponentName(context.getPackageName(), cls);
        int status = PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
        int flag = PackageManager.DONT_KILL_APP;
        try {
            pm.setComponentEnabledSetting(componentName, status, flag);
            // The whole application is enabled as well as the component; DONT_KILL_APP keeps the
            // running process alive, and failures are only printed.
            pm.setApplicationEnabledSetting(context.getPackageName(), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 启动组件
     *
     * @param context
     * @param componentName
     */
    public static void startComponent(Context context, String componentName, boolean fromTik) {
        if (context == null || componentName == null) {
            return;
        }
        Intent service = new Intent();
        // The component is always in the caller's own package, so only this app's classes can be
        // named.
        service.setComponent(new ComponentName(context.getPackageName(), componentName));
        if (fromTik) {
            PackageUtils.markStartedFromTik(service);
        }
        startServiceSafely(context, service);
    }

    public static void markStartedFromTik(Intent service) {
        if (service != null)
            service.putExtra("kit.start.from", "tik");
    }

    @TargetApi(Build.VERSION_CODES.O)
    private static void startReportActivity(Context context, Intent targetIntent) {
        // Below O nothing happens, so on older versions a failed start is dropped after logging.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        if (AppConfig.debug) Log.d("Support", "handlerAndroidO: ");
        // 启动一个activity，当崩溃时
        Intent activityIntent = new Intent(context, ReportActivity.class);
        // NEW_TASK lets the activity start from a context that is not an Activity.
        activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (targetIntent != null)
            activityIntent.putExtra("SERVICE_COMPONENT_NAME", targetIntent.getComponent());
        context.startActivity(activityIntent);
    }


    /**
     * 通用方法,启动应用组件APP服务
     *
     * @param context       activity 对象
     * @param componentName 组件Service名
     */
    public static void startServiceByName(Context context, String componentName) {
        // Every start through this path carries the "tik" marker.
        startComponent(context, componentName, true);
    }

    //启动监护服务
    public static boolean startServiceIfNotRunning(Context context, String componentName) {
        // Returns true only when a start was attempted; because isServiceRunning reports true on a
        // null name or on a query error, those cases start nothing.
        final boolean running = isServiceRunning(context, componentName);
        if (!running) {
            PackageUtils.startServiceByName(context, componentName);
        }
        return !running;
    }


    public static boolean isStartedFromTik(Intent intent) {
        String from = intent.getStringExtra("kit.start.from");
        // Comparing from the literal turns a missing extra into false.
        return "tik".equals(from);
    }

    public static boolean isServiceRunning(Context context, String componentName) {
        if (componentName == null) {
            // A null name counts as running, so startServiceIfNotRunning skips it.
            return true;
        }
        try {
            String currentPackageName = context.getPackageName();
            ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
            // Integer.MAX_VALUE asks for every running service; a match needs both this package
            // and the exact class name.
            List<ActivityManager.RunningServiceInfo> serviceInfos = am.getRunningServices(Integer.MAX_VALUE);
            for (ActivityManager.RunningServiceInfo serviceInfo : serviceInfos) {
                final ComponentName service = serviceInfo.service;
                if (service != null && currentPackageName.equals(service.getPackageName()) && componentName.equals(service.getClassName())) {
                    return true;
                }
            }
        } catch (Exception e) {
            // Any failure while querying counts as running, so no start is attempted on uncertain
            // state.
            return true;
        }

        return false;
    }

}
