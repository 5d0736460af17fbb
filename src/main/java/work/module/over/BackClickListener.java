/*
 * Click listener that sends every click to the activity's onBackPressed, acting as a back button.
 */
package work.module.over;

import android.view.View;

final class BackClickListener implements View.OnClickListener {

    final OverDoingActivity activity;

    BackClickListener(OverDoingActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
        activity.onBackPressed();
    }
}
