/*
 * Seek map built from a seek-point table. parseIndex fills parallel arrays of sample times and
 * byte offsets, and each lookup maps a time, after adjustment by the SampleTimeBase, to the last
 * seek point at or before it. getPosition adds the stored offset to the base set by
 * setFirstOffset. getSeekPosition records the chosen point's time as pending, which the next
 * readPosition returns once in negative form and then clears.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

class IndexSeekMap implements SeekMapSource, SeekMap {

    final SampleTimeBase timeBase;

    private long firstOffset;
    private long pendingOffset;
    private long[] timesUs;
    private long[] offsets;

    public IndexSeekMap(SampleTimeBase timeBase) {
        this.timeBase = timeBase;
        // -1 marks unset; readPosition treats any negative pending value as nothing pending.
        this.firstOffset = -1;
        this.pendingOffset = -1;
    }

    public void setFirstOffset(long firstOffset) {
        this.firstOffset = firstOffset;
    }

    public void parseIndex(ParsableByteArray data) {
        data.skipBytes(1);
        // Each seek point takes 18 bytes
        int count = data.readUnsignedInt24() / 18;
        timesUs = new long[count];
        offsets = new long[count];
        for (int i = 0; i < count; i++) {
            timesUs[i] = data.readLong();
            offsets[i] = data.readLong();
            data.skipBytes(2);
        }
    }

    @Override
    public long readPosition(ExtractorInput input)
            throws IOException, InterruptedException {
        if (pendingOffset >= 0) {
            // Example: pending 100 returns -102, while -1 means no seek is pending.
            long position = -(pendingOffset + 2);
            pendingOffset = -1;
            return position;
        }
        return -1;
    }

    @Override
    public long getSeekPosition(long timeUs) {
        long adjustTimeUs = timeBase.adjustTime(timeUs);
        // With both flags true, a time before the first seek point still maps to index 0.
        int index = Util.binarySearchFloor(timesUs, adjustTimeUs, true, true);
        pendingOffset = timesUs[index];
        return adjustTimeUs;
    }

    @Override
    public long getPosition(long timeUs) {
        long adjustTimeUs = timeBase.adjustTime(timeUs);
        int index = Util.binarySearchFloor(timesUs, adjustTimeUs, true, true);
        // firstOffset stays -1 until setFirstOffset is called, which shifts every result by -1.
        return firstOffset + offsets[index];
    }

    @Override
    public long getDurationUs() {
        return timeBase.seekMap.getDurationUs();
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public SeekMap getSeekMap() {
        return this;
    }


}
