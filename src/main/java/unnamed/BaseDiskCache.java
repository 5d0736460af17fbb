/*
 * Maps Glide cache keys to files in a DiskLruCache. get returns the stored file. put has a
 * CacheWriter fill a file and commits it only when the writer reports success. delete removes the
 * entry. I/O errors never leave these methods: get answers null, and put and delete print the
 * trace and do nothing.
 */
package unnamed;

import com.bumptech.glide.load.Key;

import java.io.File;
import java.io.IOException;

/**
 * A {@link DiskCache} kept by Glide's DiskLruCache in the provider's directory, limited to maxSize
 * bytes; keys are stored under their SHA-256 names. The cache is opened on first use.
 */
public class BaseDiskCache implements DiskCache {
    private final DirectoryProvider directoryProvider;
    private final int maxSize;
    private final SafeKeyGenerator keyGenerator = new SafeKeyGenerator();
    private com.bumptech.glide.disklrucache.DiskLruCache cache;

    public BaseDiskCache(DirectoryProvider directoryProvider, int maxSize) {
        this.directoryProvider = directoryProvider;
        this.maxSize = maxSize;
    }

    /**
     * Synchronized so that two first calls cannot open the cache twice.
     */
    private synchronized com.bumptech.glide.disklrucache.DiskLruCache getCache() throws IOException {
        if (cache == null) {
            // App version 1 and one value per entry, which is why get and put use file index 0.
            cache = com.bumptech.glide.disklrucache.DiskLruCache.open(directoryProvider.getFile(), 1, 1, maxSize);
        }
        return cache;
    }

    @Override
    public File get(Key key) {
        try {
            com.bumptech.glide.disklrucache.DiskLruCache.Value value = getCache().get(keyGenerator.getSafeKey(key));
            return value != null ? value.getFile(0) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void put(Key key, CacheWriter writer) {
        try {
            com.bumptech.glide.disklrucache.DiskLruCache.Editor editor = getCache().edit(keyGenerator.getSafeKey(key));
            // Null while another put of the same key is in progress.
            if (editor == null) {
                return;
            }
            try {
                if (writer.write(editor.getFile(0))) {
                    editor.commit();
                }
            } finally {
                // Aborts when the writer returned false or threw, which discards the partial file;
                // after a commit it does nothing.
                editor.abortUnlessCommitted();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void delete(Key key) {
        try {
            getCache().remove(keyGenerator.getSafeKey(key));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
