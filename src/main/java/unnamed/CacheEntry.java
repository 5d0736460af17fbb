/*
 * Pairs a key with its value; neither can change once the entry is built.
 */
package unnamed;

/**
 * One entry of a {@link ResourceCache}: a value stored under its key.
 */
public class CacheEntry {
    public final String key;
    public final Object value;

    public CacheEntry(String key, Object value) {
        this.key = key;
        this.value = value;
    }
}
