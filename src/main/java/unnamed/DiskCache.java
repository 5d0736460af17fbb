package unnamed;

import java.io.File;

/**
 * An interface for writing to and reading from a cache of files.
 */
public interface DiskCache {

    /**
     * Returns the File stored for the given key.
     */
    File get(com.bumptech.glide.load.Key key);

    /**
     * Writes the data of the given writer under the given key.
     */
    void put(com.bumptech.glide.load.Key key, CacheWriter writer);

    /**
     * Removes the entry for the given key.
     */
    void delete(com.bumptech.glide.load.Key key);
}
