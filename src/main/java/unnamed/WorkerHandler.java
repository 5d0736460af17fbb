/*
 * A Handler bound to the given looper that adds nothing of its own; its messages run on that
 * looper's thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs BackgroundPoster's posts on its worker thread's looper.
 */
class WorkerHandler extends Handler {
    WorkerHandler(Looper looper) {
        super(looper);
    }
}
