package unnamed;

import java.util.concurrent.Callable;

class CallableTask implements Callable {
    final DiskStore owner;


    CallableTask(DiskStore httpdownloader) {
        this.owner = httpdownloader;
    }

    @Override
    public Object call()
            throws Exception {
        return runOnce();
    }

    public Void runOnce()
            throws Exception {
        DiskStore httpdownloader = owner;
        synchronized (httpdownloader) {
            if (owner.writer == null) {
                return null;
            }

            owner.trimToLimit();
            if (owner.needsCompaction()) {
                owner.compact();
                owner.pendingOps = 0;
            }
            return null;
        }
    }
}
