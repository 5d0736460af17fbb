/*
 * Holds the JSONObject given at construction, unchanged, and returns that same reference from
 * getJson.
 */
package unnamed;

import org.json.JSONObject;

/**
 * A loaded ad config answer: the server's JSON.
 */
public class LoadResponse {
    private final JSONObject json;

    public LoadResponse(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
