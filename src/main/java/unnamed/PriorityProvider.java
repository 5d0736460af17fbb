package unnamed;

import com.talrabex.watcher.event.Priority;

/**
 * Picks the upload priority of an event.
 */
public interface PriorityProvider {

    Priority getPriority(AttributionEvent event);
}
