/*
 * Posted task that marks the detail activity's loading as finished and then hides the loading view
 * if everything else is ready.
 */
package work.module.sporttrain;

final class TrainingStartRunnable implements Runnable {

    @Override
    public final void run() {
        TrainingDetailActivity.setLoadFinished(activity, true);
        TrainingDetailActivity.hideLoadingIfReady(activity);
    }

    TrainingStartRunnable(TrainingDetailActivity activity) {
        super();
        this.activity = activity;
    }

    private final TrainingDetailActivity activity;
}
