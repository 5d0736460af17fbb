/*
 * One row of the daily plan list, built only through the two factories: either a training row, or
 * a placeholder whose training stays null.
 */
package work.module.dailyplan;

import unnamed.ExerciseItem;

public class PlanItem {

    public ExerciseItem training;
    public boolean isPlaceholder;

    private PlanItem(ExerciseItem training) {
        this.training = training;
    }

    private PlanItem(boolean isPlaceholder) {
        this.isPlaceholder = isPlaceholder;
    }

    public static PlanItem of(ExerciseItem training) {
        return new PlanItem(training);
    }

    public static PlanItem placeholder() {
        return new PlanItem(true);
    }
}
