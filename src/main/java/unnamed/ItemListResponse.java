/*
 * Parses a JSON response into a total count and a list of items, and keeps the raw object
 * available through getJson.
 */
package unnamed;

import java.util.ArrayList;

import com.evronia.tikit.TikitText;

import org.json.JSONArray;
import org.json.JSONObject;

public class ItemListResponse implements JsonParsable {
    private int total;

    private ArrayList<Item> items;

    private JSONObject json;

    public ArrayList<Item> getItems() {
        return items;
    }

    public JSONObject getJson() {
        return json;
    }

    @Override
    public void parseJSON(JSONObject res) {
        // A null response leaves all earlier state untouched.
        if (res == null)
            return;

        json = res;

        total = res.optInt(TikitText.decode(""));
        JSONArray list = res.optJSONArray(TikitText.decode(""));

        // json and total are already set at this point, but items stays null when the array is
        // missing or empty.
        if (list == null)
            return;

        int length = list.length();

        if (length == 0)
            return;

        // The list is created lazily, so repeated parses append to the same list; elements that
        // are not JSON objects are skipped.
        if (items == null) {
            items = new ArrayList<Item>();
        }

        for (int i = 0; i < length; i++) {
            JSONObject obj = list.optJSONObject(i);

            if (obj != null) {
                Item item = Item.fromJson(obj);
                items.add(item);
            }
        }
    }
}
