/*
 * Ad callback used on the training page. When an ad closes it runs the base handling, registers
 * itself again as the rewarded listener for slot 1005, and then calls finishTraining(false) on the
 * activity.
 */
package work.module.sporttrain;

import unnamed.AdInstance;
import unnamed.AdManager;
import unnamed.NoOpAdListener;
import unnamed.QueuedTask;

public final class TrainingAdListener extends NoOpAdListener {

    @Override
    public void onAdClose(AdInstance adInstance, QueuedTask queuedTask) {
        super.onAdClose(adInstance, queuedTask);
        // The same listener instance is registered again each time an ad closes.
        AdManager.getInstance().setRewardedListener(1005, this);
        activity.finishTraining(false);
    }

    TrainingAdListener(TrainingPageActivity activity) {
        super();
        this.activity = activity;
    }

    private final TrainingPageActivity activity;
}
