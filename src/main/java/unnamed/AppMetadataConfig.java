/*
 * Reads the application's manifest meta-data once, at construction, into a cloned Bundle and
 * answers StatsConfig queries from it. Each getter falls back to a default when its key is absent.
 * getUploadUrl also caches the "url" entry after the first non-empty lookup.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

public class AppMetadataConfig implements StatsConfig {

    Bundle metaData;
    String cachedUrl;

    AppMetadataConfig(Context context) {
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
            metaData = ai.metaData;
            if (metaData == null) {
                metaData = new Bundle();
            } else {
                // Works on a clone, so this object holds its own Bundle rather than the one
                // attached to ai.
                metaData = (Bundle) ai.metaData.clone();
            }
        } catch (PackageManager.NameNotFoundException e) {

            e.printStackTrace();
        }
    }


    @Override
    public int getAttributeInt(String AttrName, int DefVal) {
        // DefVal is returned both when the key is absent and when reading it throws.
        if (metaData.containsKey(AttrName)) {
            try {
                return metaData.getInt(AttrName);
            } catch (Exception e) {
                return DefVal;
            }
        } else {
            return DefVal;
        }
    }

    @Override
    public String getUploadUrl() {
        // An empty or null cache triggers a fresh lookup, so if "url" is missing every call reads
        // the bundle again and returns null.
        if (!TextUtils.isEmpty(this.cachedUrl)) {
            return cachedUrl;
        }
        return cachedUrl = getString("url", null);
    }

    public String getString(String AttrName, String DefVal) {
        if (metaData.containsKey(AttrName)) {
            try {
                return metaData.getString(AttrName);
            } catch (Exception e) {
                return DefVal;
            }
        } else {
            return DefVal;
        }
    }

    @Override
    public String getDbProcessName() {
        return getString("up_db_data_process", null);
    }

    @Override
    public boolean isAppTimerOpen() {
        // An absent "app_timer_open" key counts as open.
        if (metaData.containsKey("app_timer_open")) {
            return metaData.getBoolean("app_timer_open", true);
        }
        return true;
    }
}
