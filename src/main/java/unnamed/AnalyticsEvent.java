/*
 * Wraps an attribution event with chainable setters and four hand-off paths: enqueue,
 * flushImmediately, dispatch and send. Each path checks validity and fills defaults only for a
 * valid event. It then passes the event to its own EventManager intake: common, realtime, lazy or
 * dispatch. Whatever the outcome, it then removes the event from EventQueue and marks it finished.
 */
package unnamed;

import java.util.Date;

import com.talrabex.watcher.event.EventManager;

import org.json.JSONObject;

public class AnalyticsEvent extends AttributionEvent {

    public AnalyticsEvent(int type, String eventName) {
        super(type, eventName);
    }

    public static void enqueue(AnalyticsEvent event) {
        if (event.isValid()) {
            event.fillDefaults();
            EventManager.getInstance().addCommonEvent(event);
        }
        // Removal and finishing run even when the event is invalid, so an invalid event leaves the
        // queue without ever reaching EventManager.
        EventQueue.getInstance().remove(event);
        event.markFinished(true);
    }

    public static void flushImmediately(AnalyticsEvent event) {
        if (event.isValid()) {
            event.fillDefaults();
            EventManager.getInstance().addRealtimeEvent(event);
        }
        EventQueue.getInstance().remove(event);
        event.markFinished(true);
    }

    public static void dispatch(AnalyticsEvent event) {
        if (event.isValid()) {
            event.fillDefaults();
            EventManager.getInstance().addLazyEvent(event);
        }
        EventQueue.getInstance().remove(event);
        event.markFinished(true);
    }

    public AnalyticsEvent putNumber(String name, Number value) {
        super.put(name, value);
        return this;
    }

    public AnalyticsEvent putString(String name, String value) {
        super.put(name, value);
        return this;
    }

    public AnalyticsEvent putDate(String name, Date value) {
        super.put(name, value);
        return this;
    }

    public AnalyticsEvent markFinished(boolean finished) {
        super.setFinished(finished);
        return this;
    }

    @Override
    public JSONObject toJson() {
        // The event name is written under the "event" key on every serialization, before the
        // superclass builds the JSON.
        putString("event", eventName);
        return super.toJson();
    }

    public void send() {
        if (isValid()) {
            fillDefaults();
            EventManager.getInstance().dispatch(this);
        }
        EventQueue.getInstance().remove(this);
        markFinished(true);
    }
}
