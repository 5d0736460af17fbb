/*
 * Logs the throwable at error level under the tag NamedThread with the stored thread's name;
 * nothing is rethrown, and the thread still ends.
 */
package unnamed;

import android.util.Log;

/**
 * Logs what a NamedThread leaves uncaught, under the thread's name.
 */
class ThreadExceptionHandler implements Thread.UncaughtExceptionHandler {
    final NamedThread thread;

    ThreadExceptionHandler(NamedThread thread) {
        this.thread = thread;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Log.e("NamedThread", "uncaught in " + thread.getName(), e);
    }
}
