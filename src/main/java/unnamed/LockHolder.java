/*
 * Pairs a reentrant lock with an int counter that callers read and update themselves.
 */
package unnamed;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

class LockHolder {
    final Lock lock = new ReentrantLock();
    int count;

    LockHolder() {
    }
}
