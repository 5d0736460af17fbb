/*
 * Callback receiving one non-null LinkedEntry of key type K and value type V.
 */
package unnamed;

import android.support.annotation.NonNull;

interface ResultCallback<K, V> {
    void onResult(@NonNull LinkedEntry<K, V> result);
}
