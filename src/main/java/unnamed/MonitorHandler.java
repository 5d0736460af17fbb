/*
 * Releases Releasable objects after a delay on a dedicated looper thread. schedule posts the
 * object under a message code, cancel drops it, and handleMessage calls release on that thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

class MonitorHandler extends Handler {

    /**
     * Each call starts a new HandlerThread, and its looper backs the returned handler.
     */
    static MonitorHandler create() {
        HandlerThread ht = new HandlerThread("com.talrabex.monitor",
                1);
        ht.start();

        return new MonitorHandler(ht.getLooper());
    }

    private MonitorHandler(Looper looper) {
        super(looper);
    }

    private void scheduleDelayed(int what, long delayMillis, Releasable r) {
        // Removing pending messages first keeps at most one per code, so scheduling again restarts
        // the 10000 ms delay.
        cancel(what);
        Message m = obtainMessage(what);
        m.obj = r;
        sendMessageDelayed(m, delayMillis);
    }

    void cancel(int what) {
        removeMessages(what);
    }

    void schedule(int what, Releasable r) {
        scheduleDelayed(what, 10000L, r);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages whose obj is not a Releasable are ignored.
        if (msg == null || msg.obj == null || !(msg.obj instanceof Releasable))
            return;
        ((Releasable) msg.obj).release();
    }
}
