/*
 * Decides which activities have their visible time counted and which one counts as the app's main
 * screen, using flags read once from the package's manifest meta-data at construction. Both checks
 * reject an activity whose launching intent carries the external-jump extra, so the same screen
 * opened from outside is neither timed nor treated as main.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calleto.android.DebugLog;

import java.util.HashSet;
import java.util.Set;

public class ActivityFilter implements ActivityCallback {

    /**
     * Holds fully qualified class names as given by ActivityInfo.name, which is the form
     * getComponentName().getClassName() returns for the running activity.
     */
    Set<String> timedActivities = new HashSet<>();
    String mainActivity;

    /**
     * 从清单文件的meta-data中提取需要统计时长的Activity和主Activity
     */
    public ActivityFilter(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
            for (ActivityInfo info : packageInfo.activities) {
                if (info != null && info.metaData != null) {
                    if (info.metaData.getBoolean("statics_app_timer")) {
                        addTimedActivity(info.name);
                    }
                    // Only the first activity flagged as main is kept, and later flags are
                    // ignored.
                    if (mainActivity == null && info.metaData.getBoolean("statics_app_main")) {
                        mainActivity = info.name;
                    }
                }
            }
            // With no flagged activity, the launcher activity's class name is used instead. It
            // stays null if the package has no launch intent.
            if (mainActivity == null) {
                Intent laucherIntent = pm.getLaunchIntentForPackage(context.getPackageName());
                if (laucherIntent != null && laucherIntent.getComponent() != null) {
                    mainActivity = laucherIntent.getComponent().getClassName();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void addTimedActivity(String name) {
        timedActivities.add(name);
        DebugLog.d(EventQueue.TAG, "[App时长统计,Activity过滤:" + name + "])");
    }

    @Override
    public boolean shouldCountTime(Activity activity) {
        // The null check short-circuits before getComponentName is called.
        return activity != null && timedActivities.contains(activity.getComponentName().getClassName())
                && !isLaunchedFromExternal(activity);
    }

    public boolean isJumpFromExternal(Intent intent) {
        if (intent != null) {
            // A missing extra reads as false.
            return intent.getBooleanExtra("jump_from_wai", false);
        }
        return false;
    }

    @Override
    public boolean isMainActivity(Activity activity) {
        return !TextUtils.isEmpty(mainActivity) && activity != null
                && mainActivity.equals(activity.getComponentName().getClassName())
                && !isLaunchedFromExternal(activity);
    }

    public boolean isLaunchedFromExternal(Activity activity) {
        return activity != null && isJumpFromExternal(activity.getIntent());
    }

}
