/*
 * Maps attribution event types to a delivery priority using three fixed type sets filled in the
 * constructor.
 */
package unnamed;

import com.talrabex.watcher.event.Priority2;

import java.util.HashSet;

public class PriorityPolicy implements PriorityProvider {
    HashSet<Integer> commonTypes = new HashSet<Integer>();
    HashSet<Integer> nowTypes = new HashSet<Integer>();
    HashSet<Integer> lazyTypes = new HashSet<Integer>();

    public PriorityPolicy() {
        commonTypes.add(216);
        commonTypes.add(217);
        commonTypes.add(218);
        commonTypes.add(511);
        commonTypes.add(513);

        nowTypes.add(112);
        nowTypes.add(113);

        lazyTypes.add(512);
    }

    @Override
    public Priority2 getPriority(AttributionEvent obj) {
        // A null event gets lazy priority.
        if (obj == null) return Priority2.lazy;
        // The sets are checked in the order common, now, lazy. Types in no set fall through to
        // common.
        if (commonTypes.contains(obj.getType())) {
            return Priority2.common;
        }

        if (nowTypes.contains(obj.getType())) {
            return Priority2.now;
        }

        if (lazyTypes.contains(obj.getType())) {
            // Lazy-listed types are raised to common when install_days is 1 or less. That value
            // defaults to 2, so 0 gives common and a missing key gives lazy.
            if(obj.getConfig().getInt("install_days", 2) <= 1){
                return Priority2.common;
            }
            return Priority2.lazy;
        }

        return Priority2.common;
    }
}
