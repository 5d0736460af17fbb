/*
 * Key-value node for a doubly linked list of map entries. Key and value are fixed and non-null,
 * while next and previous are set by the code that owns the list.
 */
package unnamed;

import android.support.annotation.NonNull;

import java.util.Map;

class LinkedEntry<K, V> implements Map.Entry<K, V> {
    @NonNull
    final K key;
    @NonNull
    final V value;
    LinkedEntry<K, V> next;
    LinkedEntry<K, V> previous;

    LinkedEntry(@NonNull K key, @NonNull V value) {
        this.key = key;
        this.value = value;
    }

    @NonNull
    @Override
    public K getKey() {
        return key;
    }

    @NonNull
    @Override
    public V getValue() {
        return value;
    }

    @Override
    public V setValue(V o) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @Override
    public String toString() {
        return key + "=" + value;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another LinkedEntry can compare equal; other Map.Entry types never do.
        if (!(o instanceof LinkedEntry)) {
            return false;
        }

        LinkedEntry<?, ?> e = (LinkedEntry<?, ?>) o;

        return key.equals(e.key) && value.equals(e.value);
    }

    @Override
    public int hashCode() {
        // XOR of the key and value hashes, the formula Map.Entry specifies, so equal entries hash
        // alike.
        return key.hashCode() ^ value.hashCode();
    }
}
