/*
 * Immutable holder for a string key, a string value and an expiry in milliseconds, all fixed by
 * the constructor.
 */
package unnamed;

public class KeyValueEntry {
    /**
     * 键
     */
    public final String key;
    /**
     * 值
     */
    public final String value;

    /**
     * 过期时限
     */
    public final long expiry;

    public KeyValueEntry(String key, String value, long expiryMillis) {
        this.key = key;
        this.value = value;
        this.expiry = expiryMillis;
    }
}
