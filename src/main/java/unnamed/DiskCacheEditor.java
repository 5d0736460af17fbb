package unnamed;

import java.io.IOException;

/**
 * The edit in progress of one {@link DiskLruCache} entry: which of its values have been written.
 */
final class DiskCacheEditor {
    final DiskCacheEntry entry;
    final boolean[] written;

    DiskCacheEditor(DiskCacheEntry entry) {
        this.entry = entry;
        this.written = entry.readable ? null : new boolean[entry.cacheConfig.valueCount];
    }

    /** Drops this edit without touching the journal, deleting the files it was writing. */
    void detach() {
        if (entry.currentEditor == this) {
            for (int i = 0; i < entry.cacheConfig.valueCount; i++) {
                try {
                    entry.cacheConfig.fs.delete(entry.dirtyFiles[i]);
                } catch (IOException e) {
                    // The file is left behind; it is written over by the next edit.
                }
            }
            entry.currentEditor = null;
        }
    }

    /** Ends this edit without publishing its values. */
    void abort() throws IOException {
        synchronized (entry.cacheConfig) {
            if (entry.currentEditor == this) {
                entry.cacheConfig.completeEdit(this, false);
            }
        }
    }
}
