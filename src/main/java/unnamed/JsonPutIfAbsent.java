/*
 * Visitor that copies entries into a given JSONObject without overwriting: each visit overload
 * puts the value only when the key is absent, so the first value seen for a key wins. Dates are
 * stored as the result of JsonPutHelper.toMillis. A JSONException is printed and swallowed, so one
 * failing entry does not stop the others.
 */
package unnamed;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

class JsonPutIfAbsent implements EntryVisitor {
    final StatsBasicInfoReporter owner;
    final JSONObject json;

    JsonPutIfAbsent(StatsBasicInfoReporter reporter, JSONObject json) {
        this.owner = reporter;
        this.json = json;
    }

    @Override
    public void visit(String key, Boolean value) {
        try {
            if (!json.has(key)) {
                json.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void visit(String key, Number value) {
        try {
            if (!json.has(key)) {
                json.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void visit(String key, String value) {
        try {
            if (!json.has(key)) {
                json.put(key, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void visit(String key, Date value) {
        try {
            if (!json.has(key)) {
                json.put(key, JsonPutHelper.toMillis(value));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
