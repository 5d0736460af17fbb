/*
 * Holds a fragment's sample tables and a reusable encryption data buffer, both kept across
 * fragments. Callers reset it, size the tables with setSampleTable, then call ensureBuffer before
 * filling that buffer with readEncryptionData or writeEncryption. hasBuffer records that a buffer
 * was set up, and bufferPending records that it still awaits its bytes.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.IOException;

/**
 * Holds the sample tables and the encryption data of a fragment.
 */
/* package */ final class TrackFragment {

    public int sampleCount;
    public long dataOffset;
    public long baseOffset;
    public ParsableByteArray dataBuffer;
    public SampleDefaultValues trackInfo;
    public boolean hasBuffer;
    public boolean bufferPending;
    public long durationUs;
    public long position;

    public int pendingSize;
    public EncryptionBox cryptoInfo;

    public int capacity;
    public int[] sampleSizes;
    public boolean[] sampleSyncFlags;

    public int[] sampleLengths;
    public long[] sampleTimestamps;
    public int[] sampleIndices;
    public long[] sampleOffsets;
    public boolean[] sampleIsEncrypted;

    /**
     * Clears counts and flags but keeps the arrays and dataBuffer so the next fragment can reuse
     * them.
     */
    public void reset() {
        this.sampleCount = 0;
        this.position = 0;
        this.hasBuffer = false;
        this.bufferPending = false;
        this.cryptoInfo = null;
    }

    /**
     * Arrays are only reallocated when too small, so their lengths can exceed the current counts
     * and the entries past them are stale. sampleTimestamps and sampleLengths follow sampleCount;
     * the other five arrays follow capacity.
     */
    public void setSampleTable(int sampleCount, int capacity) {
        this.sampleCount = sampleCount;
        this.capacity = capacity;
        if (sampleLengths == null || sampleLengths.length < sampleCount) {
            sampleTimestamps = new long[sampleCount];
            sampleLengths = new int[sampleCount];
        }
        if (sampleIndices == null || sampleIndices.length < capacity) {
            // Include 25% head room when resizing the tables.
            int sampleTableSize = (capacity * 125) / 100;
            sampleIndices = new int[sampleTableSize];
            sampleSizes = new int[sampleTableSize];
            sampleOffsets = new long[sampleTableSize];
            sampleSyncFlags = new boolean[sampleTableSize];
            sampleIsEncrypted = new boolean[sampleTableSize];
        }
    }

    /**
     * Keeps dataBuffer when its limit already covers bufferSize; pendingSize sets how many bytes
     * the next fill copies.
     */
    public void ensureBuffer(int bufferSize) {
        if (dataBuffer == null || dataBuffer.limit() < bufferSize) {
            dataBuffer = new ParsableByteArray(bufferSize);
        }
        pendingSize = bufferSize;
        hasBuffer = true;
        bufferPending = true;
    }

    public void readEncryptionData(ExtractorInput input) throws IOException, InterruptedException {
        // Requires ensureBuffer first, since dataBuffer and pendingSize come from it; the position
        // reset lets parsing start at the first byte.
        input.readFully(dataBuffer.data, 0, pendingSize);
        dataBuffer.setPosition(0);
        bufferPending = false;
    }

    public void writeEncryption(ParsableByteArray output) {
        // Same as readEncryptionData, but copies the bytes from a ParsableByteArray instead of an
        // ExtractorInput.
        output.readBytes(dataBuffer.data, 0, pendingSize);
        dataBuffer.setPosition(0);
        bufferPending = false;
    }

    public long getSampleEnd(int index) {
        // End equals start offset plus size, e.g. offset 1000 and size 200 give 1200.
        return sampleOffsets[index] + sampleSizes[index];
    }

}
