/*
 * One method that maps an AttributionEvent to the Priority2 it is uploaded with.
 */
package unnamed;

import com.talrabex.watcher.event.Priority2;

/**
 * Picks the upload priority of an event.
 */
public interface PriorityProvider {

    Priority2 getPriority(AttributionEvent event);
}
