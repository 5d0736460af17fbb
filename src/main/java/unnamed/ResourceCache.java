package unnamed;

/**
 * Stores entries that are looked up by a string key.
 */
public interface ResourceCache {
    CacheEntry get(String key);

    void put(CacheEntry entry);

    CacheEntry remove(String key);
}
