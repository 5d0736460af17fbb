package unnamed;

import com.google.android.exoplayer2.util.Util;

/**
 * A {@link Seeker} implementation for streams with constant bitrate.
 */
/* package */ final class ConstantBitrateSeekMap implements Seeker {

  private final long startPosition;
  private final int bitrate;
  private final long durationUs;

  /**
   * @param startPosition The byte position at which the stream data starts.
   * @param bitrate The bitrate in bits per second.
   * @param inputLength The length of the input stream in bytes, or -1 if unknown. If unknown, the
   *     duration is unknown and {@link #isSeekable()} returns {@code false}.
   */
  public ConstantBitrateSeekMap(long startPosition, int bitrate, long inputLength) {
    this.startPosition = startPosition;
    this.bitrate = bitrate;
    // -1 marks an unknown length, -9223372036854775807L an unknown duration.
    this.durationUs = inputLength == -1L
        ? -9223372036854775807L : getTimeUs(inputLength);
  }

  @Override
  public boolean isSeekable() {
    return durationUs != -9223372036854775807L;
  }

  @Override
  public long getPosition(long timeUs) {
    if (durationUs == -9223372036854775807L) {
      return 0;
    }
    // Clamping keeps the returned position within the stream's known length.
    timeUs = Util.constrainValue(timeUs, 0, durationUs);
    // Bytes = time × bitrate / 8,000,000; e.g. 2,000,000 µs at 128,000 bps is 32,000 bytes past
    // startPosition.
    return startPosition + timeUs * bitrate / 8000000L;
  }

  @Override
  public long getTimeUs(long position) {
    // Bytes before startPosition count as time 0; bitrate must be nonzero or the division throws.
    return Math.max(0, position - startPosition) * 1000000L * 8L / bitrate;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

}
