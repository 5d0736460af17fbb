package unnamed;

/**
 * A {@link SeekMap} that also maps byte positions back to times.
 */
public interface SeekMap2 extends SeekMap {

    long getTimeUs(long position);
}
