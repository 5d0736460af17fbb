/*
 * On click, deselects the stored tab view and turns ads off through AdSdkBridge.
 */
package unnamed;

import android.view.View;

class SelectionResetListener implements View.OnClickListener {
    final View tab;
    final OwnerPage page;

    SelectionResetListener(OwnerPage page, View view) {
        this.page = page;
        this.tab = view;
    }

    @Override
    public void onClick(View view) {
        this.tab.setSelected(false);
        AdSdkBridge.setAdEnabled(false);
    }
}
