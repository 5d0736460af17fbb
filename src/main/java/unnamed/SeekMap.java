/*
 * Implementations map a time to a byte position and report whether seeking works and the duration
 * in microseconds.
 */
package unnamed;

/**
 * Maps times in a stream to byte positions.
 */
public interface SeekMap {

    boolean isSeekable();

    /** The duration in microseconds, or -9223372036854775807L when it is unknown. */
    long getDurationUs();

    /** The byte position to read from to reach timeUs. */
    long getPosition(long timeUs);
}
