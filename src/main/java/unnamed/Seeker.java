/*
 * Adds the reverse lookup, getTimeUs, from a byte position to a time.
 */
package unnamed;

/**
 * A {@link SeekMap} that also maps byte positions back to times.
 */
public interface Seeker extends SeekMap {

    long getTimeUs(long position);
}
