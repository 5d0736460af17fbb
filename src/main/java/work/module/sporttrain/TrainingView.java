package work.module.sporttrain;

import unnamed.ExerciseItem;

/**
 * Display contract for training screens. The step methods also receive the TrainingState driving
 * that step.
 */
public interface TrainingView {

    boolean isLoaded();

    void showMessage(int resId);

    void showTitle(String title);

    void showCount(int count);

    void showPlan(ExerciseItem plan);

    void showPlanDetail(ExerciseItem plan);

    void showStep(TrainingState state, ExerciseItem step);

    void showStepProgress(TrainingState state, ExerciseItem step, float progress);

    void showStepDetail(TrainingState state, ExerciseItem step);

    void refresh();

    void hideContent();
}
