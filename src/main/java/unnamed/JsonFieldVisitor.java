/*
 * Each visit overload hands the key and value to the matching PropertyStore put method together
 * with the target JSON object; Java picks the overload by the value's static type, so a String,
 * Boolean, Number or Date goes to its own writer.
 */
package unnamed;

import java.util.Date;

import org.json.JSONObject;

/**
 * Copies every entry of a PropertyStore into a JSONObject (dates as milliseconds).
 */
class JsonFieldVisitor implements EntryVisitor {
    final PropertyStore owner;
    final JSONObject json;

    JsonFieldVisitor(PropertyStore owner, JSONObject json) {
        this.owner = owner;
        this.json = json;
    }

    @Override
    public void visit(String key, String value) {
        owner.putString(json, key, value);
    }

    @Override
    public void visit(String key, Boolean value) {
        owner.putBoolean(json, key, value);
    }

    @Override
    public void visit(String key, Number value) {
        owner.putNumber(json, key, value);
    }

    @Override
    public void visit(String key, Date value) {
        owner.putDate(json, key, value);
    }
}
