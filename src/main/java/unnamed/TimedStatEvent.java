/*
 * An AttributionEvent that times a span with a lazily created Stopwatch. On finishing, it writes
 * the duration and optional process or activity details into itself and hands itself to
 * EventManager. The static start methods and resumeTiming record the current time and call finish
 * with a priority that picks the EventManager queue. finish then removes the event from EventQueue
 * and marks it finished. Activity callbacks act only when the activity's hashCode equals
 * activityHash.
 */
package unnamed;

import android.app.Activity;

import com.talrabex.watcher.event.EventManager;
import com.talrabex.watcher.event.Priority2;
import com.calleto.android.DebugLog;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class TimedStatEvent extends AttributionEvent {
    private String activityName;
    private String canonicalName;
    private TimeUnit timeUnit;
    private long startTimeMillis;
    private boolean stopped;
    private String processName;
    private Stopwatch timer;
    private boolean reportProcess;
    private boolean reportActivity;
    private boolean trackLifeTime;
    private long activityStartMillis;
    private int activityHash;

    /**
     * The log line is written only while debug logging is enabled.
     */
    private void pauseTimer() {
        if (DebugLog.isEnabled()) {
            DebugLog.debug(EventQueue.TAG, "计时器", eventName, "暂停");
        }
        getTimer().stop();
    }

    /**
     * Created on first use with timeUnit. Pausing and getDuration go through this same instance.
     */
    private Stopwatch getTimer() {
        if (this.timer == null) {
            this.timer = new Stopwatch(this.timeUnit);
        }
        return this.timer;
    }

    /**
     * Does nothing when stopped is set. startNow and startLazy differ from this only in the
     * priority they pass.
     */
    public static void startCommon(TimedStatEvent event) {
        if (!event.stopped) {
            event.startTimeMillis = System.currentTimeMillis();
            event.finish(Priority2.common);
        }
    }

    private void finish(Priority2 priority) {
        // When isValid fails, nothing is added or sent, yet the event is still removed from
        // EventQueue and flagged.
        if (isValid()) {
            addNumber("event_duration", Long.valueOf(getDuration()));
            if (this.stopped) {
                if (this.reportProcess) {
                    addString("process_name", this.processName);
                }
                if (this.reportActivity) {
                    addString("activity_name", this.activityName);
                    addString("canonical_name", this.canonicalName);
                }
                if (this.trackLifeTime) {
                    // With startTimeMillis 5000 and activityStartMillis 2000, this records 3000.
                    addNumber("activity_life_time", Long.valueOf(this.startTimeMillis - this.activityStartMillis));
                }
            }
            fillDefaults();
            // A null priority dispatches at once. Any value other than common, now or lazy sends
            // nothing.
            if (priority == null) {
                EventManager.getInstance().dispatch(this);
            } else if (priority == Priority2.common) {
                EventManager.getInstance().addCommonEvent(this);
            } else if (priority == Priority2.now) {
                EventManager.getInstance().addRealtimeEvent(this);
            } else if (priority == Priority2.lazy) {
                EventManager.getInstance().addLazyEvent(this);
            }
        }
        EventQueue.getInstance().remove(this);
        addFlag(true);
    }

    public static void startNow(TimedStatEvent event) {
        if (!event.stopped) {
            event.startTimeMillis = System.currentTimeMillis();
            event.finish(Priority2.now);
        }
    }

    public static void startLazy(TimedStatEvent event) {
        if (!event.stopped) {
            event.startTimeMillis = System.currentTimeMillis();
            event.finish(Priority2.lazy);
        }
    }

    /**
     * The add methods call super directly, because the put overrides below call back into them and
     * would otherwise recurse.
     */
    public TimedStatEvent addNumber(String key, Number value) {
        super.put(key, value);
        return this;
    }

    public TimedStatEvent addString(String key, String value) {
        super.put(key, value);
        return this;
    }

    public TimedStatEvent addDate(String key, Date value) {
        super.put(key, value);
        return this;
    }

    /**
     * Calls super.setFinished, because this class's setFinished calls addFlag.
     */
    public TimedStatEvent addFlag(boolean value) {
        super.setFinished(value);
        return this;
    }

    @Override
    public JSONObject toJson() {
        return super.toJson();
    }

    /**
     * Pauses only for the matching activity and only when stopped is set.
     */
    public void onActivityPause(Activity activity) {
        if (!matchesActivity(activity.hashCode())) {
            return;
        }
        if (this.stopped) {
            pauseTimer();
        }
    }

    public boolean matchesActivity(int activityHash) {
        return this.activityHash == activityHash;
    }

    @Override
    public AttributionEvent put(String key, Number value) {
        return addNumber(key, value);
    }

    @Override
    public AttributionEvent put(String key, String value) {
        return addString(key, value);
    }

    @Override
    public AttributionEvent put(String key, Date value) {
        return addDate(key, value);
    }

    @Override
    public AttributionEvent setFinished(boolean isFinished) {
        return addFlag(isFinished);
    }

    /**
     * The same as the start methods, with immediate dispatch, and it also runs only while stopped
     * is clear.
     */
    public void resumeTiming() {
        if (!this.stopped) {
            this.startTimeMillis = System.currentTimeMillis();
            finish(null);
        }
    }

    /**
     * The opposite condition to resumeTiming: this acts only while stopped is set.
     */
    public void onActivityResume(Activity activity) {
        if (matchesActivity(activity.hashCode())) {
            if (this.stopped) {
                this.startTimeMillis = System.currentTimeMillis();
                finish(null);
            }
        }
    }

    public long getDuration() {
        return getTimer().getElapsedTime();
    }

    /**
     * All fields start at their defaults, so timeUnit is null until it is assigned.
     */
    protected TimedStatEvent() {
        super(0, null);
    }
}
