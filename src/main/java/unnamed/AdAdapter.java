/*
 * Base holder that subclasses fill in. By default getAdObject returns payload, show refuses, and
 * release only calls the empty destroy hook.
 */
package unnamed;

import com.dalralor.ness.data.AdStyle;

/**
 * One loaded ad of a network: the network's ad object (payload), its style, and the slot it was
 * loaded for.
 */
public abstract class AdAdapter<T> {
    public AdStyle style;
    public T payload;
    public AdInstance adInstance;
    public AdUnitInfo unit;

    public Object getAdObject() {
        return payload;
    }

    /**
     * Shows a full-screen ad; views (banner, native) are not shown this way.
     */
    public boolean show() {
        return false;
    }

    public String getSummary() {
        // With no style and unit id "u1" this gives " u1" with a leading space; with neither it
        // gives an empty string.
        return (style == null ? "" : style.getName()) + (unit == null ? "" : " " + unit.getAdUnitId());
    }

    public void release() {
        destroy();
    }

    public void destroy() {
    }
}
