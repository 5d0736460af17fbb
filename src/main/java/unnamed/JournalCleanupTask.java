/*
 * Does one cleanup pass of a DiskLruCache while holding the cache's lock: it does nothing when
 * journalWriter is null, otherwise it trims the cache, then rebuilds the journal when required and
 * zeroes the redundant operation count.
 */
package unnamed;

import java.util.concurrent.Callable;

class JournalCleanupTask implements Callable {
    final DiskLruCache owner;


    JournalCleanupTask(DiskLruCache cache) {
        this.owner = cache;
    }

    @Override
    public Object call()
            throws Exception {
        return runOnce();
    }

    public Void runOnce()
            throws Exception {
        synchronized (owner) {
            if (owner.journalWriter == null) {
                return null;
            }

            owner.trimToSize();
            if (owner.journalRebuildRequired()) {
                owner.rebuildJournal();
                owner.redundantOpCount = 0;
            }
            return null;
        }
    }
}
