/*
 * Holds one queue of pending items. reset empties the queue under the queue's own lock, so it
 * cannot interleave with other synchronized code on the same queue.
 */
package unnamed;

import java.util.LinkedList;

/**
 * A playback and its queue of pending items, which ResetRunnable empties.
 */
class Playback {
    final Queue queue = new Queue();

    /** The items waiting to be played. */
    static class Queue {
        final LinkedList<Object> items = new LinkedList<>();

        synchronized void reset() {
            items.clear();
        }
    }
}
