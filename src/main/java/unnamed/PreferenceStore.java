/*
 * Wraps one preferences file: reads go through getPreferences and writes through edit, and commit
 * takes the editor that edit gave and returns a boolean.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * One preferences file, its editor, and how an edit is saved.
 */
public interface PreferenceStore {
    SharedPreferences getPreferences();

    SharedPreferences.Editor edit();

    boolean commit(SharedPreferences.Editor editor);
}
