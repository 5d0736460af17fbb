/*
 * Implementations take their state from the given JSONObject through parseJSON.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A config object filled from its JSON data.
 */
public interface JsonParsable {

    void parseJSON(JSONObject json);
}
