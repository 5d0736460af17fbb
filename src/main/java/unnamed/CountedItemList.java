/*
 * Holds a mutable list of IntConfig items behind a fixed reference.
 */
package unnamed;

import java.util.ArrayList;

/**
 * A list of IntConfig items, as IndexCollector reads them.
 */
public class CountedItemList {
    public final ArrayList<IntConfig> items = new ArrayList<>();
}
