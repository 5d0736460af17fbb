/*
 * A single accept call decides for each AttributionEvent.
 */
package unnamed;

/**
 * One decision per event, returned as a boolean.
 */
public interface EventFilter {

    boolean accept(AttributionEvent event);

}
