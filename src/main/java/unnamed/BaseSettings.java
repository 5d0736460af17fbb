/*
 * Each instance builds its own PreferenceStore on the name system_sp when it is constructed, so
 * BaseMainApp's context must be available by then.
 */
package unnamed;

import com.calleto.android.PreferenceStore;

import work.module.base.BaseMainApp;

/**
 * Base of the app's settings: one preference store shared by the subclasses.
 */
public abstract class BaseSettings {

    protected final PreferenceStore prefs = new PreferenceStore(BaseMainApp.getContext(), "system_sp");

    /**
     * Called after the TTS flag is loaded or changed. The flag is read on demand through isTtsOn,
     * so there is nothing more to refresh here.
     */
    protected void refreshTtsState() {
    }
}
