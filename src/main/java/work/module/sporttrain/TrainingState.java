package work.module.sporttrain;

import unnamed.ReminderSettings;

/**
 * Base for training-screen states. Subclasses receive lifecycle, progress, position and click
 * callbacks.
 */
public abstract class TrainingState {

    /**
     * Null until setCurrentPage is called.
     */
    private CountdownTimer currentPage;

    /**
     * Taken once per instance, when the state is constructed.
     */
    private final ReminderSettings statsHelper = ReminderSettings.getInstance();

    public abstract void onStart();

    public abstract void onRestart();

    public abstract void onResume();

    public abstract void onPause();

    public abstract void onProgress(float currentProgress);

    public abstract void onPosition(int currentPosition);

    public abstract void onAction(ClickAction action);

    public abstract void onPrevious();

    public abstract void onNext();

    public abstract void onBack();

    public abstract void onFinish();

    protected final CountdownTimer getCurrentPage() {
        return this.currentPage;
    }

    protected final void setCurrentPage(CountdownTimer page) {
        this.currentPage = page;
    }

    public final ReminderSettings getStatsHelper() {
        return this.statsHelper;
    }
}
