/*
 * Stores the given JSONObject as is, with no fields read out; fromJson creates an Item and fills
 * it through parseJSON.
 */
package unnamed;

import org.json.JSONObject;

/**
 * One entry of an ItemListResponse, kept as its JSON.
 */
public class Item implements JsonParsable {
    private JSONObject json;

    public static Item fromJson(JSONObject json) {
        Item item = new Item();
        item.parseJSON(json);
        return item;
    }

    @Override
    public void parseJSON(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }
}
