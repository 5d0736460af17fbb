/*
 * When the new visibility lacks SYSTEM_UI_FLAG_HIDE_NAVIGATION, meaning the navigation bar is
 * showing, it reapplies WindowHelper.setupWindow to the dialog's window; other changes are
 * ignored.
 */
package unnamed;

import android.view.View;

import com.calleto.android.WindowHelper;

/**
 * Hides the navigation bar again when it comes back while the dialog is showing.
 */
class SystemUiVisibilityListener implements View.OnSystemUiVisibilityChangeListener {
    final TwoButtonDialog dialog;

    SystemUiVisibilityListener(TwoButtonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) == 0) {
            WindowHelper.setupWindow(dialog.getWindow());
        }
    }
}
