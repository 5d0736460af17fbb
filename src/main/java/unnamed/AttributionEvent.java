/*
 * Collects an event's parameters in a PropertyStore and sends the event through EventManager.
 * send() first lets the environment's EventRouter add its values, then dispatches, then removes
 * the event from EventQueue and marks it finished. A finished event that is sent again is not
 * dispatched, but it is still removed from the queue. begin() and end() only switch defaultsOnly,
 * which putValue checks.
 */
package unnamed;

import com.talrabex.watcher.event.EventManager;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One analytics event: its source type ("src"), its name and its parameters. Between begin() and
 * end() puts only fill keys that are not set yet, so added attributes never replace the caller's
 * values. A finished event is not sent again.
 */
public class AttributionEvent {
    protected int type;
    protected String eventName;
    private final PropertyStore params = new PropertyStore();
    /**
     * While true, putValue skips any key that already has a non-null value.
     */
    private boolean defaultsOnly;
    private boolean finished;

    public AttributionEvent(int type, String eventName) {
        this.type = type;
        this.eventName = eventName;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return eventName;
    }

    public PropertyStore params() {
        return params;
    }

    /**
     * Returns the same store as params(), not a copy.
     */
    public PropertyStore getConfig() {
        return params;
    }

    public boolean has(String key) {
        return params.getValue(key) != null;
    }

    private AttributionEvent putValue(String key, Object value) {
        // Outside begin()/end() every put overwrites. Inside, a key that is already set is kept:
        // put("a", 1), then begin(), then put("a", 2) leaves 1.
        if (!(defaultsOnly && has(key))) {
            params.setValue(key, value);
        }
        return this;
    }

    public AttributionEvent put(String key, Number value) {
        return putValue(key, value);
    }

    public AttributionEvent put(String key, String value) {
        return putValue(key, value);
    }

    public AttributionEvent put(String key, Date value) {
        return putValue(key, value);
    }

    public void begin() {
        defaultsOnly = true;
    }

    public void end() {
        defaultsOnly = false;
    }

    public AttributionEvent setFinished(boolean isFinished) {
        this.finished = isFinished;
        return this;
    }

    public boolean isValid() {
        return !finished;
    }

    /**
     * Lets the environment's listeners add their attributes and the time stamp.
     */
    public void fillDefaults() {
        EventRouter router = EventQueue.getInstance().getEnvironment().getEventRouter();
        router.dispatchEvent(this);
        router.notifyEvent(this);
    }

    public JSONObject toJson() {
        JSONObject json = params.toJson();
        try {
            // Added last, so a parameter named src is replaced by the type.
            json.put("src", type);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public void send() {
        if (isValid()) {
            fillDefaults();
            EventManager.getInstance().dispatch(this);
        }
        // Runs even for a finished event, so the queue drops it in either case.
        EventQueue.getInstance().remove(this);
        setFinished(true);
    }
}
