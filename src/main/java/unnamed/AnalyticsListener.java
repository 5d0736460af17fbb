/*
 * Receives attribution data as a map of strings in a single callback.
 */
package unnamed;

import java.util.Map;

/**
 * Told the install's attribution data once it is known.
 */
public interface AnalyticsListener {

    void onAttribution(Map<String, String> data);
}
