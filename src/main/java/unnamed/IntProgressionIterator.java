/*
 * Iterates an int progression from first to last inclusive, moving by step, as a Kotlin
 * IntIterator. The last value is recognised only by equality, so last must be hit exactly by
 * repeated steps.
 */
package unnamed;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

public final class IntProgressionIterator extends IntIterator {

    private final int last;
    private final int step;
    private boolean hasRemaining;
    private int nextValue;

    public IntProgressionIterator(int first, int last, int step) {
        this.step = step;
        this.last = last;
        this.hasRemaining = this.step > 0 ? first <= last : first >= last;
        // An empty range parks nextValue on last, so the first nextInt call throws.
        this.nextValue = hasRemaining ? first : this.last;
    }

    @Override
    public boolean hasNext() {
        return hasRemaining;
    }

    @Override
    public int nextInt() {
        int value = nextValue;
        if (value == last) {
            if (!hasRemaining) {
                throw new NoSuchElementException();
            }
            hasRemaining = false;
        } else {
            nextValue += step;
        }
        return value;
    }
}
