/*
 * SeekMap for a stream that cannot seek: it reports the duration it was given, and every seek time
 * maps to position 0, so reading restarts from the beginning.
 */
package unnamed;

/**
 * The {@link SeekMap} of a stream that can only be read from its start.
 */
public final class UnseekableSeekMap implements SeekMap {
    private final long durationUs;

    public UnseekableSeekMap(long durationUs) {
        this.durationUs = durationUs;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }

    @Override
    public long getDurationUs() {
        return durationUs;
    }

    @Override
    public long getPosition(long timeUs) {
        return 0;
    }
}
