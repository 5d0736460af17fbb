/*
 * Turns a view click into the activity's back-press handling, so the view behaves like a back
 * button.
 */
package work.module.feetstep;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
    final CountFootStepActivity activity;

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }

    BackClickListener(CountFootStepActivity activity) {
        this.activity = activity;
    }
}
