package work.module.sporttrain;

import android.view.View;

import unnamed.AnalyticsEvents;
import unnamed.ExerciseItem;

final class StartTrainingClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The flag is cleared before finish() so it is already in place when the activity
        // finishes.
        TrainingDetailActivity.setAnimateOnFinish(activity, false);
        activity.finish();
        // The finishing activity still serves as the context for the start.
        TrainingPageActivity.Companion.startTraining(activity, plan);
        AnalyticsEvents.logTrainingStart(plan, 2);
    }

    StartTrainingClickListener(TrainingDetailActivity paramActivity,
                               int paramIndex, ExerciseItem paramPlan) {
        super();
        activity = paramActivity;
        index = paramIndex;
        plan = paramPlan;
    }

    private final TrainingDetailActivity activity;

    private final int index;

    private final ExerciseItem plan;
}
