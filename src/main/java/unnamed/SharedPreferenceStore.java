/*
 * Wraps one named SharedPreferences file opened from a context, giving out its editor and saving
 * edits with apply from API 9 and commit on older versions.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

public class SharedPreferenceStore implements PreferenceStore {

    private final Context context;
    private final String fileName;
    private final SharedPreferences preferences;

    public SharedPreferenceStore(Context context, String prefsName) {
        // A null context fails at construction with IllegalStateException rather than later on
        // first use.
        if (context == null) {
            throw new IllegalStateException("Cannot get directory before context has been set. Call Fabric.with() first");
        } else {
            this.context = context;
            this.fileName = prefsName;
            // Mode 0 is MODE_PRIVATE, so only this app can read the file.
            this.preferences = this.context.getSharedPreferences(this.fileName, 0);
        }
    }

    @Deprecated
    public SharedPreferenceStore(io.fabric.sdk.android.Kit kit) {
        // The file is named after the kit's class name.
        this(kit.getContext(), kit.getClass().getName());
    }

    @Override
    public SharedPreferences getPreferences() {
        return this.preferences;
    }

    @Override
    public SharedPreferences.Editor edit() {
        return this.preferences.edit();
    }

    @Override
    @TargetApi(9)
    public boolean commit(SharedPreferences.Editor editor) {
        // apply writes in the background and reports nothing, so true is returned regardless of
        // the outcome; commit below API 9 blocks and returns the real result.
        if (Build.VERSION.SDK_INT >= 9) {
            editor.apply();
            return true;
        } else {
            return editor.commit();
        }
    }
}
