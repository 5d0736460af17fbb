/*
 * Click handler that calls TrainingDetailActivity.updateViewFrom with the given ScheduleDay and a
 * step of +1. It mirrors StepDownClickListener, which passes -1.
 */
package work.module.sporttrain;

import android.view.View;

import unnamed.ScheduleDay;

final class StepUpClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        TrainingDetailActivity.updateViewFrom(activity,
                day, 1);
    }

    StepUpClickListener(TrainingDetailActivity activity,
                        ScheduleDay day) {
        super();
        this.activity = activity;
        this.day = day;
    }

    private final TrainingDetailActivity activity;

    private final ScheduleDay day;
}
