/*
 * Maps playback times to byte offsets using parallel per-chunk arrays of sizes, offsets, durations
 * and start times, and always reports itself seekable.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

public final class ChunkIndex implements SeekMap {

  public final int length;
  public final int[] sizes;
  public final long[] offsets;
  public final long[] durationsUs;
  public final long[] timesUs;

  private final long durationUs;

  public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {
    this.sizes = sizes;
    this.offsets = offsets;
    this.durationsUs = durationsUs;
    this.timesUs = timesUs;
    length = sizes.length;
    if (length > 0) {
      // Total duration is the last chunk's start plus its duration; a start of 8,000,000 and a
      // duration of 2,000,000 give 10,000,000 µs. An index with no chunks gives 0.
      durationUs = durationsUs[length - 1] + timesUs[length - 1];
    } else {
      durationUs = 0;
    }
  }

  public int indexFor(long timeUs) {
    // Returns the last chunk whose start is at or before timeUs, so timesUs must be ascending; a
    // time before the first chunk clamps to index 0.
    return Util.binarySearchFloor(timesUs, timeUs, true, true);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public long getPosition(long timeUs) {
    int index = indexFor(timeUs);
    return offsets[index];
  }

}
