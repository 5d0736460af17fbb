/*
 * Click handler on the detail screen that starts the given exercise. It turns off the detail
 * activity's finish animation, closes it, opens TrainingPageActivity with the exercise and logs a
 * training-start event.
 */
package work.module.sporttrain;

import android.view.View;

import unnamed.AnalyticsEvents;
import unnamed.ExerciseItem;

final class StartTrainingClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // The animation flag is changed before finish() so it is already set when the activity
        // finishes.
        TrainingDetailActivity.setAnimateOnFinish(activity, false);
        activity.finish();
        TrainingPageActivity.startTraining(activity, training);
        AnalyticsEvents.logTrainingStart(training, 2);
    }

    StartTrainingClickListener(TrainingDetailActivity activity,
                               int index, ExerciseItem training) {
        super();
        this.activity = activity;
        this.index = index;
        this.training = training;
    }

    private final TrainingDetailActivity activity;

    private final int index;

    private final ExerciseItem training;
}
