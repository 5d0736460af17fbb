/*
 * A millisecond Stopwatch adds up the time between start and stop calls; reset swaps in a fresh
 * one. Every send path first runs prepare, which drops the event when isValid fails and otherwise
 * writes the current total as event_duration before filling defaults. resume sends through
 * EventManager.dispatch, while the static helpers choose the realtime, common or lazy queue.
 */
package unnamed;

import com.talrabex.watcher.event.EventManager;

import java.util.concurrent.TimeUnit;

/**
 * A named time total (for example the app's foreground time): start() and stop() add runs to it,
 * and sending it reports the total as "event_duration" in milliseconds.
 */
public class TrackingTimer extends AttributionEvent {
    private Stopwatch stopwatch = new Stopwatch(TimeUnit.MILLISECONDS);

    public TrackingTimer(int type, String name) {
        super(type, name);
    }

    public void start() {
        stopwatch.startAt(System.currentTimeMillis());
    }

    public void stop() {
        stopwatch.stop();
    }

    public long getTotalTime() {
        return stopwatch.getElapsedTime();
    }

    public void reset() {
        stopwatch = new Stopwatch(TimeUnit.MILLISECONDS);
    }

    private boolean prepare() {
        if (!isValid()) {
            return false;
        }
        // Written on every send, so sending again later reports the total as it is at that time,
        // under the same key.
        put("event_duration", Long.valueOf(getTotalTime()));
        fillDefaults();
        return true;
    }

    public void resume() {
        if (prepare()) {
            EventManager.getInstance().dispatch(this);
        }
    }

    public static void flushImmediately(TrackingTimer timer) {
        if (timer.prepare()) {
            EventManager.getInstance().addRealtimeEvent(timer);
        }
    }

    public static void enqueue(TrackingTimer timer) {
        if (timer.prepare()) {
            EventManager.getInstance().addCommonEvent(timer);
        }
    }

    public static void dispatch(TrackingTimer timer) {
        if (timer.prepare()) {
            EventManager.getInstance().addLazyEvent(timer);
        }
    }
}
