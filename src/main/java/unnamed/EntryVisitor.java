/*
 * Offers one visit overload per value type: text, boolean, number and date.
 */
package unnamed;

import java.util.Date;

/**
 * Receives each key and value of a PropertyStore (PropertyStore.forEachEntry).
 */
public interface EntryVisitor {

    void visit(String key, String value);

    void visit(String key, Boolean value);

    void visit(String key, Number value);

    void visit(String key, Date value);
}
