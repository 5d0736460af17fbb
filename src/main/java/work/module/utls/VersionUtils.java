/*
 * Reads the calling app's versionCode through PackageManager.
 */
package work.module.utls;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionUtils {

    /**
     * The running app's versionCode, 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            // Flags 0 request only the basic PackageInfo, which already carries versionCode.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
