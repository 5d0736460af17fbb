/*
 * Fixed-size holder of selections with value equality: two arrays are equal when their items match
 * one by one. The hash, 527 plus Arrays.hashCode of the items, is computed on first use and
 * cached.
 */
package unnamed;

import java.util.Arrays;

public final class TrackSelectionArray {

    public final int size;

    private final TrackSelection[] items;

    // Lazily initialized hashcode.
    private int hash;

    public TrackSelectionArray(TrackSelection... items) {
        this.items = items;
        this.size = items.length;
    }

    public TrackSelection get(int index) {
        return items[index];
    }

    public TrackSelection[] getItems() {
        // Returns a copy, so callers cannot change the held array through it.
        return items.clone();
    }

    @Override
    public int hashCode() {
        if (hash == 0) {
            hash = 527 + Arrays.hashCode(items);
        }
        return hash;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TrackSelectionArray other = (TrackSelectionArray) obj;
        return Arrays.equals(items, other.items);
    }
}
