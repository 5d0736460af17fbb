/*
 * Click handler that closes the TrainingDetailActivity it was created with.
 */
package work.module.sporttrain;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View it) {
        activity.finish();
    }

    CloseClickListener(TrainingDetailActivity activity) {
        super();
        this.activity = activity;
    }

    private final TrainingDetailActivity activity;
}
