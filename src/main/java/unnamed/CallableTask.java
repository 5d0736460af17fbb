package unnamed;

import java.util.concurrent.Callable;

class CallableTask implements Callable {
    final DiskLruCache owner;


    CallableTask(DiskLruCache httpdownloader) {
        this.owner = httpdownloader;
    }

    @Override
    public Object call()
            throws Exception {
        return runOnce();
    }

    public Void runOnce()
            throws Exception {
        DiskLruCache httpdownloader = owner;
        synchronized (httpdownloader) {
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
