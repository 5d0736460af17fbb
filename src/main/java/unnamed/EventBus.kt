/*
 * Keeps a process-wide map from event type id to listeners. Dispatch posts one EventDispatchTask
 * per listener to the main looper, so listeners run later on the main thread whatever thread
 * dispatched. All three methods are synchronized on the object.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import android.util.SparseArray

import java.util.LinkedList

object EventBus {
    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = SparseArray<LinkedList<EventBusListener>>(16)

    @Synchronized
    fun register(listener: EventBusListener?) {
        val ids = listener?.eventTypes ?: return
        for (id in ids) {
            var set = listeners.get(id)
            if (set == null) {
                set = LinkedList()
                listeners.put(id, set)
            }
            // Duplicates are skipped per id, so registering the same listener twice has no extra
            // effect.
            if (!set.contains(listener)) set.add(listener)
        }
    }

    @Synchronized
    fun unregister(listener: EventBusListener?) {
        val ids = listener?.eventTypes ?: return
        for (id in ids) {
            // Emptied lists stay in the map.
            listeners.get(id)?.removeLastOccurrence(listener)
        }
    }

    @Synchronized
    fun dispatch(id: Int, vararg args: Any?) {
        listeners.get(id)?.forEach { listener ->
            mainHandler.post(EventDispatchTask(listener, id, args))
        }
    }
}
