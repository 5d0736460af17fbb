/*
 * Measures how long the app stays in the foreground from Activity lifecycle callbacks, using a
 * count of started activities to decide when the app enters or leaves. Entering starts one shared
 * timer (group 511, "app_timer_all") and leaving stops it. pendingStart carries a start from
 * onActivityStarted to the next tracked onActivityResumed, which does the actual entry work. Stops
 * caused by a configuration change are skipped, so a rotation does not count as leaving.
 */
package unnamed;

import android.annotation.TargetApi;
import android.app.Activity;

import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

@TargetApi(14)
class AppDurationTracker extends BaseLifecycleTracker {
    /**
     * Set by a configuration-change stop so the matching restart is not counted twice.
     */
    private boolean configurationChanging = false;
    private int startedCount = 0;
    /**
     * Set on start and cleared only after a tracked resume has put the app in the foreground.
     */
    private boolean pendingStart = false;
    private boolean inForeground = false;
    /**
     * Day of month of the last counter reset, persisted in preferences; 0 until first stored, and
     * since days run 1..31 the first entry always resets.
     */
    private int commitDay;

    AppDurationTracker(EventQueue queue, MonitorHandler handler) {
        super(queue, handler);
        this.commitDay = this.queue.getStorage().getPreferences().getInt("app_show_commit_day", 0);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.queue.getActivityTracker().removeActivity(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.queue.getActivityTracker().recordPause(activity);
    }

    /**
     * Fetches the timer from the queue and creates it on first use, so start and stop always act
     * on the same instance.
     */
    private TrackingTimer getAllTimer() {
        TrackingTimer timer = this.queue.getTimer(511, "app_timer_all");
        if (timer == null) {
            timer = this.queue.createTimer(511, "app_timer_all");
        }
        return timer;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // An untracked activity leaves pendingStart set, so a later tracked resume can still start
        // the timer.
        if (this.pendingStart && isActivityTracked(activity)) {
            this.inForeground = true;
            com.calleto.android.DebugLog.debug(EventQueue.TAG, "[AppAll时长统计,进入前台]");
            getAllTimer().start();
            // Cancels the 213 message scheduled when the started count last dropped to zero.
            this.monitorHandler.cancel(213);
            checkDayChanged();
        }
        if (this.inForeground) {
            this.pendingStart = false;
        }
    }

    // Resets the daily show counter once the day of month (GMT-8) changes.
    private void checkDayChanged() {
        Calendar calendar = new GregorianCalendar(TimeZone.getTimeZone("GMT-8"));
        calendar.setTimeInMillis(System.currentTimeMillis());
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        // Only the day of month is compared, in GMT-8, and the new day is committed synchronously.
        if (dayOfMonth != this.commitDay) {
            this.queue.getCounter(511, "app_show_all").reset();
            this.commitDay = dayOfMonth;
            this.queue.getStorage().getPreferences().edit().putInt("app_show_commit_day", this.commitDay).commit();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // A start while already in the foreground with activities running does not re-arm the
        // timer start.
        if (this.startedCount == 0 || !this.inForeground) {
            this.pendingStart = true;
        }
        // The stop before this start returned without decrementing, so this start must not
        // increment either.
        if (this.configurationChanging) {
            this.configurationChanging = false;
            return;
        }
        // Clamps a negative count, which extra stops would cause, before counting this start.
        if (this.startedCount < 0) {
            this.startedCount = 0;
        }
        this.startedCount++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity.isChangingConfigurations()) {
            this.configurationChanging = true;
            return;
        }
        this.startedCount--;
        // Zero means the last started activity has stopped, so the app is treated as backgrounded.
        if (this.startedCount == 0) {
            this.inForeground = false;
            getAllTimer().stop();
            com.calleto.android.DebugLog.debug(EventQueue.TAG, "[AppAll时长统计,进入后台time:" + getAllTimer().getTotalTime() + "])");
            this.monitorHandler.schedule(213, this);
        }
    }

    @Override
    public void onEnvironmentReady() {
    }
}
