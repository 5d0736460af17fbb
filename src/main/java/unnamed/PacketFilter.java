package unnamed;

/**
 * One decision per event, returned as a boolean.
 */
public interface PacketFilter {

    public abstract boolean accept(AttributionEvent paramAttributionEvent);

}
