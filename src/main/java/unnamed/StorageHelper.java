/*
 * Accessors over the SDK's stored values: the SharedPreferences themselves, two A/B group numbers,
 * and a last-time value with its setter.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * The analytics SDK's own stored values.
 */
public interface StorageHelper {

    SharedPreferences getPreferences();

    /** The A/B test group the server put this client in, -1 for none. */
    int getAbTestGroup();

    /** This client's fixed random bucket, 0-99. */
    int getAbGroup();

    long getLastTime();

    void setLastTime(long time);
}
