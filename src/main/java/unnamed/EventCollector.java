/*
 * Four abstract hooks for a subclass: shouldCollect picks events by type and name, the two add
 * methods change the event, and fillRecord receives the stored record together with a JSON object.
 */
package unnamed;

import org.json.JSONObject;

/**
 * Takes part in every event it collects: adds attributes and a time stamp when the event is sent,
 * and fills the stored record before upload.
 */
public abstract class EventCollector {

    public abstract boolean shouldCollect(int type, String name);

    public abstract void addAttributes(AttributionEvent event);

    public abstract void addTimestamp(AttributionEvent event);

    public abstract void fillRecord(StatRecord record, JSONObject json);
}
