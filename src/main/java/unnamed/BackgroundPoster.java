/*
 * Runs posted tasks on one shared background HandlerThread through a single handler bound to its
 * looper. The static initializer starts the thread before the handler is created, since getLooper
 * needs a started thread.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;

import com.app.ness.StringDecoder;

public class BackgroundPoster {

    private static HandlerThread thread = new HandlerThread(StringDecoder.decode(""));
    private static Handler handler;

    static {
        thread.start();
        handler = new WorkerHandler(thread.getLooper());
    }

    public static void post(Runnable runnable) {
        handler.post(runnable);
    }
}
