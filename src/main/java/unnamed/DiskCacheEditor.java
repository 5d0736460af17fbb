/*
 * Stands for one live edit of a DiskLruCache entry, which points back at it through currentEditor.
 * abort finishes the edit through the cache's completeEdit while holding the cache's lock; detach
 * drops its dirty files without that step.
 */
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
        // written is made only for an entry that is not yet readable, with one flag per value.
        this.written = entry.readable ? null : new boolean[entry.cache.valueCount];
    }

    /** Drops this edit without touching the journal, deleting the files it was writing. */
    void detach() {
        if (entry.currentEditor == this) {
            for (int i = 0; i < entry.cache.valueCount; i++) {
                try {
                    entry.cache.fs.delete(entry.dirtyFiles[i]);
                } catch (IOException e) {
                    // The file is left behind; it is written over by the next edit.
                }
            }
            entry.currentEditor = null;
        }
    }

    /** Ends this edit without publishing its values. */
    void abort() throws IOException {
        synchronized (entry.cache) {
            if (entry.currentEditor == this) {
                entry.cache.completeEdit(this, false);
            }
        }
    }
}
