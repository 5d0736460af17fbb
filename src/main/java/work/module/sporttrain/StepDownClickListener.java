/*
 * Click handler that asks the detail activity to update its view from the given ScheduleDay with a
 * step of -1. StepUpClickListener does the same with +1.
 */
package work.module.sporttrain;

import android.view.View;

import unnamed.ScheduleDay;

final class StepDownClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TrainingDetailActivity.updateViewFrom(activity,
                day, -1);
    }

    StepDownClickListener(TrainingDetailActivity activity,
                          ScheduleDay day) {
        super();
        this.activity = activity;
        this.day = day;
    }

    private final TrainingDetailActivity activity;

    private final ScheduleDay day;
}
