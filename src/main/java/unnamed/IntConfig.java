/*
 * Holds one integer read from a JSON object under a key produced by TikitText.decode.
 */
package unnamed;

import com.evronia.tikit.TikitText;

import org.json.JSONObject;

public class IntConfig implements JsonParsable {
    public int value;

    public static IntConfig create() {
        return new IntConfig();
    }

    @Override
    public void parseJSON(JSONObject json) {
        // A null object leaves value unchanged; a missing or non-numeric key sets it to 0.
        if (json != null) {
            value = json.optInt(TikitText.decode("").trim(), 0);
        }
    }

    @Override
    public String toString() {
        return TikitText.decode("") + value;
    }
}
