/*
 * Base class for a training phase. Subclasses react to lifecycle events, progress, position, click
 * actions and navigation. Each instance holds an optional CountdownTimer that subclasses set and
 * read through the protected accessors. It also keeps the ReminderSettings singleton, fetched once
 * when the state is constructed.
 */
package work.module.sporttrain;

import unnamed.ReminderSettings;

public abstract class TrainingState {

    /**
     * Null until setTimer is called.
     */
    private CountdownTimer timer;

    /**
     * Fetched during construction, so every state shares the one instance getInstance returns.
     */
    private final ReminderSettings settings = ReminderSettings.getInstance();

    public abstract void onStart();

    public abstract void onScreenStop();

    public abstract void resume();

    public abstract void onScreenResume();

    public abstract void onProgress(float currentProgress);

    public abstract void onPosition(int currentPosition);

    public abstract void onAction(ClickAction action);

    public abstract void leaveToPrevious();

    public abstract void release();

    public abstract void leaveToNext();

    public abstract void pause();

    protected final CountdownTimer getTimer() {
        return this.timer;
    }

    protected final void setTimer(CountdownTimer timer) {
        this.timer = timer;
    }

    public final ReminderSettings getSettings() {
        return this.settings;
    }
}
