/*
 * Every callback declines. Returning false from onCreateActionMode makes Android abort the action
 * mode, so the other callbacks are not reached for it.
 */
package work.module.surface;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

/**
 * Refuses the text selection action mode, so the edit text shows no copy/paste menu.
 */
public class SelectionActionCallback implements ActionMode.Callback {
    /**
     * The edit text is not needed: refusing the mode is the same for any view.
     */
    public SelectionActionCallback(MenuHideEditText editText) {
    }

    /**
     * false cancels the mode before any menu is shown.
     */
    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
