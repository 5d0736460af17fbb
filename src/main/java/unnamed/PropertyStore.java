/*
 * Stores keyed values in four concurrent maps, one each for strings, numbers, booleans and dates.
 * Every typed setter first clears the key from all four maps, so a key holds at most one value.
 * Empty or null keys and null values are never stored, and setting a null value only clears the
 * key. forEachEntry walks the maps in a fixed order, and toJson hands that walk to a
 * JsonFieldVisitor that fills a new JSONObject.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Date;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public class PropertyStore extends JsonPutHelper {
    private ConcurrentHashMap<String, String> stringValues = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Number> numberValues = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Boolean> booleanValues = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, Date> dateValues = new ConcurrentHashMap<>();

    /**
     * An empty or null key returns null without touching the map. The other remove methods behave
     * the same way.
     */
    public Date removeDate(String key) {
        if (!TextUtils.isEmpty(key) && this.dateValues.containsKey(key)) {
            return this.dateValues.remove(key);
        }
        return null;
    }

    public boolean hasDate(String key) {
        return this.dateValues.containsKey(key);
    }

    public boolean hasString(String key) {
        return this.stringValues.containsKey(key);
    }

    public Number removeNumber(String key) {
        if (!TextUtils.isEmpty(key) && this.numberValues.containsKey(key)) {
            return this.numberValues.remove(key);
        }
        return null;
    }

    /**
     * Only an Integer counts: a key holding 5L or 5.0 still returns defaultValue.
     */
    public int getInt(String key, int defaultValue) {
        Number value = getNumber(key);
        if (value == null || !(value instanceof Integer)) {
            return defaultValue;
        }
        return ((Integer) value).intValue();
    }

    public PropertyStore setBoolean(String key, Boolean value) {
        // Clearing the key first keeps one type per key. For example, setString("a", "x") then
        // setBoolean("a", null) leaves "a" absent.
        removeAny(key);
        if (!TextUtils.isEmpty(key) && value != null) {
            this.booleanValues.put(key, value);
        }
        return this;
    }

    public PropertyStore setNumber(String key, Number value) {
        removeAny(key);
        if (!(TextUtils.isEmpty(key) || value == null)) {
            this.numberValues.put(key, value);
        }
        return this;
    }

    public PropertyStore setString(String key, String value) {
        removeAny(key);
        if (!(TextUtils.isEmpty(key) || value == null)) {
            this.stringValues.put(key, value);
        }
        return this;
    }

    public PropertyStore setDate(String key, Date value) {
        removeAny(key);
        if (!(TextUtils.isEmpty(key) || value == null)) {
            this.dateValues.put(key, value);
        }
        return this;
    }

    public String getString(String key) {
        return this.stringValues.get(key);
    }

    public JSONObject toJson() {
        JSONObject jsonObject = new JSONObject();
        forEachEntry(new JsonFieldVisitor(this, jsonObject));
        return jsonObject;
    }

    /**
     * Strings come first, then booleans, numbers and dates. A null visitor does nothing.
     */
    public void forEachEntry(EntryVisitor visitor) {
        if (visitor != null) {
            for (String key : this.stringValues.keySet()) {
                visitor.visit(key, this.stringValues.get(key));
            }
            for (String key : this.booleanValues.keySet()) {
                visitor.visit(key, this.booleanValues.get(key));
            }
            for (String key : this.numberValues.keySet()) {
                visitor.visit(key, this.numberValues.get(key));
            }
            for (String key : this.dateValues.keySet()) {
                visitor.visit(key, this.dateValues.get(key));
            }
        }
    }

    /**
     * Values of any other type are ignored and leave an existing entry in place. A null value
     * clears the key from every map.
     */
    public void setValue(String key, Object value) {
        if (!TextUtils.isEmpty(key)) {
            if (value == null) {
                removeString(key);
                removeBoolean(key);
                removeNumber(key);
                removeDate(key);
            } else if (value instanceof String) {
                setString(key, (String) value);
            } else if (value instanceof Number) {
                setNumber(key, (Number) value);
            } else if (value instanceof Boolean) {
                setBoolean(key, (Boolean) value);
            } else if (value instanceof Date) {
                setDate(key, (Date) value);
            }
        }
    }

    public Number getNumber(String key) {
        return this.numberValues.get(key);
    }

    public boolean hasNumber(String key) {
        return this.numberValues.containsKey(key);
    }

    public String removeString(String key) {
        if (!TextUtils.isEmpty(key) && this.stringValues.containsKey(key)) {
            return this.stringValues.remove(key);
        }
        return null;
    }

    public Date getDate(String key) {
        return this.dateValues.get(key);
    }

    public boolean hasBoolean(String key) {
        return this.booleanValues.containsKey(key);
    }

    /**
     * The setters keep at most one map holding the key, so the first non-null result is the only
     * one.
     */
    public Object removeAny(String key) {
        Object value = removeString(key);
        if (value != null) {
            return value;
        }
        value = removeBoolean(key);
        if (value != null) {
            return value;
        }
        value = removeNumber(key);
        if (value != null) {
            return value;
        }
        value = removeDate(key);
        if (value != null) {
            return value;
        }
        return null;
    }

    public Boolean removeBoolean(String key) {
        if (!TextUtils.isEmpty(key) && this.booleanValues.containsKey(key)) {
            return this.booleanValues.remove(key);
        }
        return null;
    }

    public Boolean getBoolean(String key) {
        return this.booleanValues.get(key);
    }

    /**
     * The key must not be null, because ConcurrentHashMap.containsKey and get throw
     * NullPointerException on null. The get and has methods share this rule.
     */
    public Object getValue(String key) {
        if (this.stringValues.containsKey(key)) {
            return this.stringValues.get(key);
        }
        if (this.numberValues.containsKey(key)) {
            return this.numberValues.get(key);
        }
        if (this.booleanValues.containsKey(key)) {
            return this.booleanValues.get(key);
        }
        if (this.dateValues.containsKey(key)) {
            return this.dateValues.get(key);
        }
        return null;
    }
}
