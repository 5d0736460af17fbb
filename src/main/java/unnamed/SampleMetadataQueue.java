/*
 * Keeps the metadata of queued media samples (time, flags, byte offset, size, key, format) in
 * parallel arrays used as one circular buffer. Writers call setUpstreamFormat, then commitSample.
 * Readers take samples from the oldest end with read, or skip them with skipTo and discardToEnd,
 * while discardTo and discardUpstreamBefore drop samples from the newest end. readIndex is the
 * oldest unread slot, writeIndex the next free one and length the count between them; totalRead
 * counts samples consumed since rewind, so totalRead + length is an absolute write position. Flag
 * value 1 marks a key frame.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

final class SampleMetadataQueue {

  private static final int SAMPLE_CAPACITY_INCREMENT = 1000;

  private int[] sourceIds;
  private int capacity;
  private long[] offsets;
  private long[] timestamps;
  private int[] flags;
  private int[] sizes;
  private byte[][] encryptionKeys;
  private Format[] formats;

  private int length;
  private int readIndex;
  private int writeIndex;
  private int totalRead;

  private long largestDequeued;
  private long largestQueued;
  private boolean upstreamFormatRequired;
  private boolean waitingForKeyframe;
  private Format upstreamFormat;
  private int upstreamIndex;

  public SampleMetadataQueue() {
    capacity = SAMPLE_CAPACITY_INCREMENT;
    sourceIds = new int[capacity];
    offsets = new long[capacity];
    timestamps = new long[capacity];
    flags = new int[capacity];
    sizes = new int[capacity];
    encryptionKeys = new byte[capacity][];
    formats = new Format[capacity];
    largestDequeued = Long.MIN_VALUE;
    largestQueued = Long.MIN_VALUE;
    // No sample can be committed until a format is set, and samples are dropped until the first
    // key frame.
    upstreamFormatRequired = true;
    waitingForKeyframe = true;
  }

  /**
   * Only the counters move. The stored arrays stay as they are until later commits overwrite them,
   * and the upstream format and timestamps are kept.
   */
  public void rewind() {
    totalRead = 0;
    readIndex = 0;
    writeIndex = 0;
    length = 0;
    waitingForKeyframe = true;
  }

  public void resetTimestamps() {
    largestDequeued = Long.MIN_VALUE;
    largestQueued = Long.MIN_VALUE;
  }

  public int getWriteIndex() {
    return totalRead + length;
  }

  public long discardTo(int writeIndex) {
    // Number of newest samples to drop. Example: 10 consumed and 5 queued give write position 15,
    // so discardTo(12) drops 3.
    int discardCount = getWriteIndex() - writeIndex;
    Assertions.checkArgument(discardCount >= 0 && discardCount <= length);

    if (discardCount == 0) {
      if (totalRead == 0) {
        return 0L;
      } else {
        // The slot before writeIndex, wrapping to the last array slot when writeIndex is 0; its
        // end is where the next sample would begin.
        int lastIndex = (this.writeIndex == 0 ? capacity : this.writeIndex) - 1;
        return offsets[lastIndex] + sizes[lastIndex];
      }
    }

    length -= discardCount;
    // Steps writeIndex back with wrap-around: writeIndex 2, capacity 1000 and 5 dropped give 997.
    this.writeIndex = (this.writeIndex + capacity - discardCount) % capacity;
    largestQueued = Long.MIN_VALUE;
    // Rebuilds largestQueued from the samples left, newest first, and stops once the newest
    // remaining key frame is counted.
    for (int i = length - 1; i >= 0; i--) {
      int index = (readIndex + i) % capacity;
      largestQueued = Math.max(largestQueued, timestamps[index]);
      // Stop at the latest key frame.
      if ((flags[index] & 1) != 0) {
        break;
      }
    }
    // Returns the first dropped sample's offset, which is where writing resumes.
    return offsets[this.writeIndex];
  }

  public synchronized boolean isEmpty() {
    return length == 0;
  }

  public synchronized Format getUpstreamFormat() {
    return upstreamFormatRequired ? null : upstreamFormat;
  }

  public synchronized long getLargestQueuedTimestampUs() {
    // Taking the larger of both keeps the value from falling when the newest samples have already
    // been read.
    return Math.max(largestDequeued, largestQueued);
  }

  // Returns -4 when a buffer was read, -5 when a format was read and -3 when nothing was read.
  public synchronized int read(FormatHolder formatHolder, DecoderInputBuffer buffer,
      boolean formatRequired, boolean loadingFinished, Format downstreamFormat,
      SampleExtrasHolder extrasHolder) {
    if (length == 0) {
      if (loadingFinished) {
        // End of stream flag.
        buffer.setFlags(4);
        return -4;
      } else if (upstreamFormat != null
          && (formatRequired || upstreamFormat != downstreamFormat)) {
        formatHolder.format = upstreamFormat;
        return -5;
      } else {
        return -3;
      }
    }

    // A format change is reported before the sample that carries it; the comparison is by
    // reference.
    if (formatRequired || formats[readIndex] != downstreamFormat) {
      formatHolder.format = formats[readIndex];
      return -5;
    }

    // Nothing is consumed while the buffer waits for keys, so the same sample is offered on the
    // next call.
    if (buffer.isWaitingForKeys()) {
      return -3;
    }

    buffer.timeUs = timestamps[readIndex];
    buffer.setFlags(flags[readIndex]);
    extrasHolder.size = sizes[readIndex];
    extrasHolder.offset = offsets[readIndex];
    extrasHolder.encryptionKey = encryptionKeys[readIndex];

    largestDequeued = Math.max(largestDequeued, buffer.timeUs);

    length--;
    readIndex++;
    totalRead++;
    if (readIndex == capacity) {
      readIndex = 0;
    }
    // nextOffset is the following sample's offset, or this sample's end when the queue is now
    // empty. Example: offset 500 and size 120 give 620.
    extrasHolder.nextOffset = length > 0 ? offsets[readIndex] : extrasHolder.offset + extrasHolder.size;

    return -4;
  }

  public synchronized long discardToEnd() {
    if (length == 0) {
      return -1;
    }

    // Marks all queued samples as read at once and returns the end byte of the newest one.
    int lastIndex = (readIndex + length - 1) % capacity;
    readIndex = (readIndex + length) % capacity;
    totalRead += length;
    length = 0;
    return offsets[lastIndex] + sizes[lastIndex];
  }

  public synchronized long skipTo(long timeUs, boolean allowEndOfQueue) {
    if (length == 0 || timeUs < timestamps[readIndex]) {
      return -1;
    }

    // Unless allowEndOfQueue is set, a time past every queued sample fails rather than emptying
    // the queue.
    if (timeUs > largestQueued && !allowEndOfQueue) {
      return -1;
    }

    int index = readIndex;
    int offset = 0;
    int lastKeyframeOffset = -1;
    // The loop stops at writeIndex, which equals readIndex only when the buffer is full, and a
    // full buffer is always grown at once. Example: times 0 (key), 10, 20 (key), 30 and timeUs 25
    // give lastKeyframeOffset 2, so reading resumes at 20.
    while (index != writeIndex && timestamps[index] <= timeUs) {
      // Key frame flag.
      if ((flags[index] & 1) != 0) {
        lastKeyframeOffset = offset;
      }
      offset++;
      index = (index + 1) % capacity;
    }
    // With no key frame at or before timeUs, nothing is skipped.
    if (lastKeyframeOffset == -1) {
      return -1;
    }

    readIndex = (readIndex + lastKeyframeOffset) % capacity;
    totalRead += lastKeyframeOffset;
    length -= lastKeyframeOffset;
    return offsets[readIndex];
  }

  public synchronized boolean setUpstreamFormat(Format format) {
    if (format == null) {
      // A null format makes commitSample fail its state check until a real format is set again.
      upstreamFormatRequired = true;
      return false;
    }
    upstreamFormatRequired = false;
    // Returns true only when the format changed by equals, not just by reference.
    if (Util.areEqual(format, upstreamFormat)) {
      return false;
    } else {
      upstreamFormat = format;
      return true;
    }
  }

  public synchronized void commitSample(long timeUs, int flags, long position, int size,
      byte[] encryptionKey) {
    if (waitingForKeyframe) {
      // Samples are dropped until the first key frame.
      if ((flags & 1) == 0) {
        return;
      }
      waitingForKeyframe = false;
    }
    Assertions.checkState(!upstreamFormatRequired);

    updateLargestQueued(timeUs);
    timestamps[writeIndex] = timeUs;
    offsets[writeIndex] = position;
    sizes[writeIndex] = size;
    this.flags[writeIndex] = flags;
    encryptionKeys[writeIndex] = encryptionKey;
    formats[writeIndex] = upstreamFormat;
    sourceIds[writeIndex] = upstreamIndex;

    length++;
    // Growth happens when the last free slot is filled, at which point writeIndex equals
    // readIndex. The data is unwrapped into the new arrays, oldest first. With capacity 1000 and
    // readIndex 600, slots 600-999 move to 0-399 and slots 0-599 to 400-999; then readIndex is 0,
    // writeIndex 1000 and capacity 2000.
    if (length == capacity) {
      int newCapacity = capacity + SAMPLE_CAPACITY_INCREMENT;
      int[] newSourceIds = new int[newCapacity];
      long[] newOffsets = new long[newCapacity];
      long[] newTimestamps = new long[newCapacity];
      int[] newFlags = new int[newCapacity];
      int[] newSizes = new int[newCapacity];
      byte[][] newEncryptionKeys = new byte[newCapacity][];
      Format[] newFormats = new Format[newCapacity];
      int beforeWrap = capacity - readIndex;
      System.arraycopy(offsets, readIndex, newOffsets, 0, beforeWrap);
      System.arraycopy(timestamps, readIndex, newTimestamps, 0, beforeWrap);
      System.arraycopy(this.flags, readIndex, newFlags, 0, beforeWrap);
      System.arraycopy(sizes, readIndex, newSizes, 0, beforeWrap);
      System.arraycopy(encryptionKeys, readIndex, newEncryptionKeys, 0, beforeWrap);
      System.arraycopy(formats, readIndex, newFormats, 0, beforeWrap);
      System.arraycopy(sourceIds, readIndex, newSourceIds, 0, beforeWrap);
      int afterWrap = readIndex;
      System.arraycopy(offsets, 0, newOffsets, beforeWrap, afterWrap);
      System.arraycopy(timestamps, 0, newTimestamps, beforeWrap, afterWrap);
      System.arraycopy(this.flags, 0, newFlags, beforeWrap, afterWrap);
      System.arraycopy(sizes, 0, newSizes, beforeWrap, afterWrap);
      System.arraycopy(encryptionKeys, 0, newEncryptionKeys, beforeWrap, afterWrap);
      System.arraycopy(formats, 0, newFormats, beforeWrap, afterWrap);
      System.arraycopy(sourceIds, 0, newSourceIds, beforeWrap, afterWrap);
      offsets = newOffsets;
      timestamps = newTimestamps;
      this.flags = newFlags;
      sizes = newSizes;
      encryptionKeys = newEncryptionKeys;
      formats = newFormats;
      sourceIds = newSourceIds;
      readIndex = 0;
      writeIndex = capacity;
      length = capacity;
      capacity = newCapacity;
    } else {
      writeIndex++;
      if (writeIndex == capacity) {
        writeIndex = 0;
      }
    }
  }

  public synchronized void updateLargestQueued(long timeUs) {
    largestQueued = Math.max(largestQueued, timeUs);
  }

  public synchronized boolean discardUpstreamBefore(long timeUs) {
    // If a sample at or after timeUs was already read, nothing is dropped and false is returned.
    if (largestDequeued >= timeUs) {
      return false;
    }

    int discardCount = length;
    // Counts back from the newest sample while times are at or after timeUs, and stops at the
    // first earlier time. Example: times 10, 20, 30, 40 with timeUs 25 keep two, so 30 and 40 are
    // dropped.
    while (discardCount > 0 && timestamps[(readIndex + discardCount - 1) % capacity] >= timeUs) {
      discardCount--;
    }
    discardTo(totalRead + discardCount);
    return true;
  }

}
