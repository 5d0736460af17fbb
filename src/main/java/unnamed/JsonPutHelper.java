/*
 * Base class with put helpers that write a value into a JSONObject and print any JSONException
 * instead of throwing it.
 */
package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonPutHelper {
    public static long toMillis(Date date) {
        return date.getTime();
    }

    protected void putBoolean(JSONObject json, String key, Boolean value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void putNumber(JSONObject json, String key, Number value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    protected void putString(JSONObject json, String key, String value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dates are stored as epoch milliseconds from Date.getTime, so a date one second after the
     * epoch is written as 1000. The value must be non-null, since only JSONException is caught.
     */
    protected void putDate(JSONObject json, String key, Date value) {
        try {
            json.put(key, toMillis(value));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
