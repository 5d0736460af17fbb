/*
 * Drives DiskLruCache's edit completion directly: store builds an entry and its editor by hand,
 * writes the value into the dirty file and completes the edit as successful. The test stores a
 * 5-byte value and then a 10-byte value in a cache of size 10, then checks that the clean file
 * appears, the dirty file goes, and the first entry is evicted.
 */
package unnamed;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.IOException;
import java.nio.file.Files;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Entries stored in a DiskLruCache the way its editors complete them: the value is written to the
 * entry's dirty file, then the edit is completed.
 */
public class DiskLruCacheTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void editsAreKeptUpToMaxSizeThenTheOldestIsEvicted() throws Exception {
        // Runnable::run makes any work handed to the cache's executor run at once on the test
        // thread, so eviction is visible as soon as completeEdit returns.
        DiskLruCache cache = new DiskLruCache(FileOperations.DEFAULT, folder.getRoot(), 1, 10, Runnable::run);
        cache.rebuildJournal();
        DiskCacheEntry small = store(cache, "small", "12345");
        assertTrue(small.getCleanFile(0).exists());
        assertFalse(small.getDirtyFile(0).exists());

        // 5 + 10 = 15 bytes is over the limit of 10, so the older small entry is removed.
        store(cache, "big", "0123456789");
        assertEquals(Collections.singleton("big"), cache.lruEntries.keySet());
        assertFalse(small.getCleanFile(0).exists());
    }

    private static DiskCacheEntry store(DiskLruCache cache, String key, String value) throws IOException {
        DiskCacheEntry entry = new DiskCacheEntry(cache, key);
        // Registered before the edit, so the cache knows the key when the edit completes.
        cache.lruEntries.put(key, entry);
        entry.currentEditor = new DiskCacheEditor(entry);
        Files.write(entry.getDirtyFile(0).toPath(), value.getBytes("UTF-8"));
        // Marks value 0 as written, as an editor does after writing it.
        entry.currentEditor.written[0] = true;
        cache.completeEdit(entry.currentEditor, true);
        return entry;
    }
}
