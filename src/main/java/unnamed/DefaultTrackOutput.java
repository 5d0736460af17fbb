/*
 * Buffers sample bytes from an extractor in fixed-size allocations and their metadata in a
 * SampleMetadataQueue, and hands formats and samples to a reader as DecoderInputBuffers. Writers
 * call setFormat and readSample or appendSampleData, then sendSampleMetadata for each sample,
 * which records the sample's absolute byte offset. readData, skipTo and discardToRead copy from
 * those offsets and release the allocations already passed. An atomic state allows one write at a
 * time, and a disable that happens during a write is finished by that write's release.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.EOFException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicInteger;

public final class DefaultTrackOutput implements TrackOutput {

    /**
     * A write moves ENABLED to ENABLED_WRITING for its duration; in DISABLED, writes skip their
     * input.
     */
    private static final int STATE_ENABLED = 0;
    private static final int STATE_ENABLED_WRITING = 1;
    private static final int STATE_DISABLED = 2;

    private final SampleMetadataQueue infoQueue;
    private final SampleExtrasHolder sampleHolder;

    private final Allocator allocator;
    private final int allocationLength;
    private final LinkedBlockingDeque<Allocation> allocationQueue;
    private final ParsableByteArray scratch;
    /**
     * Compare-and-set on this lets a disable on one thread and a write on another agree on who
     * clears the buffers.
     */
    private final AtomicInteger state;

    /**
     * Absolute count of bytes appended since the last clearState; sample offsets in the info queue
     * are on this scale.
     */
    private long totalBytesWritten;
    /**
     * Absolute offset of the head allocation in allocationQueue; it grows by allocationLength for
     * each released head.
     */
    private long firstAllocationOffset;
    private long sampleOffset;

    private Allocation writeAllocation;
    /**
     * Write position inside writeAllocation. A value equal to allocationLength means full, so the
     * next write takes a new allocation; the constructor starts it there.
     */
    private int writeAllocationOffset;

    private Format downstreamFormat;
    private Format upstreamFormat;
    /**
     * When set, the next sendSampleMetadata runs setFormat again with upstreamFormat before
     * committing.
     */
    private boolean pendingFormatAdjustment;
    /**
     * When set, samples are dropped until a sync frame that the info queue accepts.
     */
    private boolean spliceOutPending;

    private UpstreamFormatChangedListener upstreamFormatListener;

    /**
     * @param allocator An {@link Allocator} from which allocations for sample data can be
     *     obtained.
     */
    public DefaultTrackOutput(Allocator allocator) {
        this.allocator = allocator;
        allocationLength = allocator.getIndividualAllocationLength();

        infoQueue = new SampleMetadataQueue();
        allocationQueue = new LinkedBlockingDeque<>();
        sampleHolder = new SampleExtrasHolder();
        scratch = new ParsableByteArray(32);
        state = new AtomicInteger();

        writeAllocationOffset = allocationLength;
    }

    /**
     * Resets the output to its initial state, releasing any allocations.
     *
     * @param enable Whether the output should be enabled after the reset.
     */
    public void reset(boolean enable) {
        int previousState = state.getAndSet(enable ? STATE_ENABLED : STATE_DISABLED);
        clearState();
        infoQueue.resetTimestamps();
        // downstreamFormat survives a reset of an enabled output and is cleared only when the
        // output was disabled.
        if (previousState == STATE_DISABLED) {
            downstreamFormat = null;
        }
    }

    /**
     * Returns the current absolute write index.
     */
    public int getWriteIndex() {
        return infoQueue.getWriteIndex();
    }

    /**
     * Disables buffering of sample data and metadata.
     */
    public void disable() {
        // Clears only if the state was ENABLED. If a write was running, its release sees DISABLED
        // and clears then. If the output was already disabled, it was cleared when that happened.
        if (state.getAndSet(STATE_DISABLED) == STATE_ENABLED) {
            clearState();
        }
    }

    /**
     * Returns whether no samples are queued.
     */
    public boolean isEmpty() {
        return infoQueue.isEmpty();
    }

    /**
     * Returns the format of the upstream media, or null if none is known.
     */
    public Format getUpstreamFormat() {
        return infoQueue.getUpstreamFormat();
    }

    /**
     * Returns the largest timestamp of any queued sample.
     */
    public long getLargestQueuedTimestamp() {
        return infoQueue.getLargestQueuedTimestampUs();
    }

    /**
     * Discards all queued samples and the allocations that held their data.
     */
    public void discardToRead() {
        long nextOffset = infoQueue.discardToEnd();
        if (nextOffset != -1) {
            discardDownstreamTo(nextOffset);
        }
    }

    /**
     * Skips queued samples up to the specified time.
     *
     * @param timeUs The time to skip to.
     * @param toKeyframe Passed on to the info queue.
     * @return Whether the skip was successful.
     */
    public boolean skipTo(long timeUs, boolean toKeyframe) {
        long nextReadOffset = infoQueue.skipTo(timeUs, toKeyframe);
        // -1 means the queue could not skip to timeUs; nothing is discarded in that case.
        if (nextReadOffset == -1) {
            return false;
        }
        discardDownstreamTo(nextReadOffset);
        return true;
    }

    /**
     * Attempts to read from the queue.
     *
     * @param formatHolder A {@link FormatHolder} to populate in the case where a new format is read.
     * @param buffer A {@link DecoderInputBuffer} to populate in the case where a sample is read.
     * @param formatRequired Whether the caller requires that the format of the stream be read.
     * @param loadingFinished True if an empty queue should be considered the end of the stream.
     * @param decodeOnlyUntilUs A read buffer is flagged as decode-only if its timestamp is less
     *     than this value.
     * @return -5 if a format was read, -4 if a buffer was read, -3 if nothing was read.
     */
    public int readData(
            FormatHolder formatHolder,
            DecoderInputBuffer buffer,
            boolean formatRequired,
            boolean loadingFinished,
            long decodeOnlyUntilUs) {
        switch (infoQueue.read(
                formatHolder, buffer, formatRequired, loadingFinished, downstreamFormat, sampleHolder)) {
            case -5:
                downstreamFormat = formatHolder.format;
                return -5;
            case -4:
                // An end-of-stream buffer gets no data copied and releases no allocation.
                if (!buffer.isEndOfStream()) {
                    if (buffer.timeUs < decodeOnlyUntilUs) {
                        // Integer.MIN_VALUE is the decode-only flag; e.g. with decodeOnlyUntilUs
                        // 5000, a sample at 4000 is marked and one at 5000 is not.
                        buffer.addFlag(Integer.MIN_VALUE);
                    }
                    if (buffer.isEncrypted()) {
                        // Must run before the copy, because it moves sampleHolder.offset past the
                        // encryption header and shrinks size, so only payload bytes are copied.
                        readEncryptionData(buffer, sampleHolder);
                    }
                    buffer.ensureSpaceForWrite(sampleHolder.size);
                    copyToBuffer(sampleHolder.offset, buffer.data, sampleHolder.size);
                    discardDownstreamTo(sampleHolder.nextOffset);
                }
                return -4;
            case -3:
                return -3;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Reads encryption data for the current sample.
     * <p>
     * The encryption data is written into {@link DecoderInputBuffer#cryptoInfo}, and the
     * sample holder's offset and size are adjusted to exclude the encryption data.
     *
     * @param buffer The buffer into which the encryption data should be written.
     * @param sampleHolder The {@link SampleExtrasHolder} corresponding to the sample to which
     *     the buffer corresponds.
     */
    private void readEncryptionData(DecoderInputBuffer buffer, SampleExtrasHolder sampleHolder) {
        long offset = sampleHolder.offset;

        // Read the signal byte.
        scratch.reset(1);
        copyToArray(offset, scratch.data, 1);
        offset++;
        byte signalByte = scratch.data[0];
        // Top bit: a subsample table follows; low seven bits: IV length. E.g. 0x88 means a table
        // and an 8-byte IV.
        boolean subsampleEncryption = (signalByte & 0x80) != 0;
        int ivSize = signalByte & 0x7F;

        // Read the initialization vector.
        if (buffer.cryptoInfo.iv == null) {
            // The 16-byte array is reused across reads, and only its first ivSize bytes are
            // overwritten.
            buffer.cryptoInfo.iv = new byte[16];
        }
        copyToArray(offset, buffer.cryptoInfo.iv, ivSize);
        offset += ivSize;

        // Read the subsample count, if present.
        int subsampleCount;
        if (subsampleEncryption) {
            scratch.reset(2);
            copyToArray(offset, scratch.data, 2);
            offset += 2;
            subsampleCount = scratch.readUnsignedShort();
        } else {
            subsampleCount = 1;
        }

        // Write the clear and encrypted subsample sizes.
        int[] clearDataSizes = buffer.cryptoInfo.numBytesOfClearData;
        // Arrays already held by cryptoInfo are reused when they are large enough; otherwise
        // arrays of subsampleCount ints replace them.
        if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
            clearDataSizes = new int[subsampleCount];
        }
        int[] encryptedDataSizes = buffer.cryptoInfo.numBytesOfEncryptedData;
        if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
            encryptedDataSizes = new int[subsampleCount];
        }
        if (subsampleEncryption) {
            // Each table entry is 6 bytes, a 2-byte clear size then a 4-byte encrypted size; e.g.
            // 3 subsamples read 18 bytes.
            int subsampleDataLength = 6 * subsampleCount;
            scratch.reset(subsampleDataLength);
            copyToArray(offset, scratch.data, subsampleDataLength);
            offset += subsampleDataLength;
            scratch.setPosition(0);
            for (int i = 0; i < subsampleCount; i++) {
                clearDataSizes[i] = scratch.readUnsignedShort();
                encryptedDataSizes[i] = scratch.readUnsignedIntToInt();
            }
        } else {
            clearDataSizes[0] = 0;
            // Without a table, the rest of the sample is one encrypted subsample; e.g. size 1000
            // after a signal byte and an 8-byte IV leaves 991.
            encryptedDataSizes[0] = sampleHolder.size - (int) (offset - sampleHolder.offset);
        }

        // Populate the cryptoInfo.
        buffer.cryptoInfo.set(
                subsampleCount,
                clearDataSizes,
                encryptedDataSizes,
                sampleHolder.encryptionKey,
                buffer.cryptoInfo.iv,
                1);

        // Adjust the offset and size to take into account the bytes read.
        int bytesRead = (int) (offset - sampleHolder.offset);
        // In the example above the offset grows by 9 and the size becomes 991, so readData copies
        // only the payload.
        sampleHolder.offset += bytesRead;
        sampleHolder.size -= bytesRead;
    }

    /**
     * Copies sample data into the given buffer.
     * @param offset The absolute offset of the data to copy from.
     * @param buffer The buffer to copy into.
     * @param length The length of the data to copy.
     */
    private void copyToBuffer(long offset, ByteBuffer buffer, int length) {
        // Each pass copies what is left in the allocation holding offset. E.g. with
        // allocationLength 100 and first offset 0, offset 250 and length 80: two allocations are
        // released and 50 bytes copied, then one more is released and 30 bytes copied.
        while (length > 0) {
            // Releasing first makes the head of the queue the allocation that holds offset, so
            // peek returns it and relativeOffset stays below allocationLength.
            discardDownstreamTo(offset);
            int relativeOffset = (int) (offset - firstAllocationOffset);
            int copyLength = Math.min(length, allocationLength - relativeOffset);
            Allocation allocation = allocationQueue.peek();
            buffer.put(allocation.data, allocation.translateOffset(relativeOffset), copyLength);
            length -= copyLength;
            offset += copyLength;
        }
    }

    /**
     * Copies sample data to the given target.
     * @param offset The absolute offset of the data to copy from.
     * @param target The array to copy data to.
     * @param length The length of the data to copy.
     */
    private void copyToArray(long offset, byte[] target, int length) {
        int bytesCopied = 0;
        while (bytesCopied < length) {
            // Same walk as copyToBuffer, writing into the array at bytesCopied. Allocations before
            // offset are released, so earlier offsets can no longer be read afterwards.
            discardDownstreamTo(offset);
            int relativeOffset = (int) (offset - firstAllocationOffset);
            int copyLength = Math.min(length - bytesCopied, allocationLength - relativeOffset);
            Allocation allocation = allocationQueue.peek();
            System.arraycopy(
                    allocation.data, allocation.translateOffset(relativeOffset), target, bytesCopied, copyLength);
            bytesCopied += copyLength;
            offset += copyLength;
        }
    }

    /**
     * Discard any allocations that hold sample data before the specified absolute position, and
     * adjusts {@link #firstAllocationOffset} to reflect the discarding.
     *
     * @param absolutePosition The absolute position up to which allocations can be discarded.
     */
    private void discardDownstreamTo(long absolutePosition) {
        int relativePosition = (int) (absolutePosition - firstAllocationOffset);
        // Integer division. E.g. allocationLength 100, first offset 200 and position 450 release
        // two allocations and move the first offset to 400; a position inside the head allocation
        // releases none.
        int allocationDiscardCount = relativePosition / allocationLength;
        for (int i = 0; i < allocationDiscardCount; i++) {
            allocator.release(allocationQueue.remove());
            firstAllocationOffset += allocationLength;
        }
    }

    /**
     * Sets a listener to be notified of formats passed to {@link #setFormat(Format)}.
     *
     * @param listener The listener to notify.
     */
    public void setUpstreamFormatChangeListener(UpstreamFormatChangedListener listener) {
        upstreamFormatListener = listener;
    }

    // TrackOutput implementation.

    @Override
    public void setFormat(Format format) {
        Format adjustedFormat = withSubsampleOffset(format, sampleOffset);
        boolean formatChanged = infoQueue.setUpstreamFormat(adjustedFormat);
        // The queue gets the adjusted format, while upstreamFormat keeps the caller's, so a later
        // adjustment starts from the unadjusted one.
        upstreamFormat = format;
        pendingFormatAdjustment = false;
        // Read once into a local, so a concurrent listener change cannot slip between the null
        // check and the call.
        UpstreamFormatChangedListener upstreamFormatListener = this.upstreamFormatListener;
        if (upstreamFormatListener != null && formatChanged) {
            upstreamFormatListener.onUpstreamFormatChanged(adjustedFormat);
        }
    }

    @Override
    public int readSample(ExtractorInput input, int length, boolean allowEndOfInput)
            throws IOException, InterruptedException {
        // Without write access the bytes are still skipped in input, so extraction goes on past
        // them.
        if (!tryAcquire()) {
            int bytesSkipped = input.skip(length);
            if (bytesSkipped == -1) {
                if (allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            return bytesSkipped;
        }
        try {
            // Caps the read at the room left in the current allocation, so fewer than length bytes
            // may be returned.
            length = prepareAllocation(length);
            int bytesAppended = input.read(writeAllocation.data,
                    writeAllocation.translateOffset(writeAllocationOffset), length);
            if (bytesAppended == -1) {
                if (allowEndOfInput) {
                    return -1;
                }
                throw new EOFException();
            }
            writeAllocationOffset += bytesAppended;
            totalBytesWritten += bytesAppended;
            return bytesAppended;
        } finally {
            // Runs on every exit, including exceptions and the -1 return, so this write never
            // leaves the state at ENABLED_WRITING.
            release();
        }
    }

    @Override
    public void appendSampleData(ParsableByteArray buffer, int length) {
        if (!tryAcquire()) {
            buffer.skipBytes(length);
            return;
        }
        // Splits the data across allocations; e.g. with 30 bytes of room and length 50, 30 bytes
        // go here and 20 into a new allocation.
        while (length > 0) {
            int thisAppendLength = prepareAllocation(length);
            buffer.readBytes(writeAllocation.data,
                    writeAllocation.translateOffset(writeAllocationOffset), thisAppendLength);
            writeAllocationOffset += thisAppendLength;
            totalBytesWritten += thisAppendLength;
            length -= thisAppendLength;
        }
        release();
    }

    @Override
    public void sendSampleMetadata(
            long timeUs,
            int flags,
            int size,
            int offset,
            byte[] key) {
        if (pendingFormatAdjustment) {
            setFormat(upstreamFormat);
        }
        if (!tryAcquire()) {
            // Even when nothing is written, the largest queued timestamp still advances.
            infoQueue.updateLargestQueued(timeUs);
            return;
        }
        try {
            if (spliceOutPending) {
                boolean isSyncFrame = (flags & 1) != 0;
                // Non-sync samples, and sync samples that the queue refuses, return without
                // committing while spliceOutPending stays set.
                if (!isSyncFrame || !infoQueue.discardUpstreamBefore(timeUs)) {
                    return;
                }
                spliceOutPending = false;
            }
            timeUs += sampleOffset;
            // offset counts the bytes written after this sample's data, so the sample starts size
            // plus offset before the write end; e.g. 1000 written, size 200 and offset 50 give
            // 750.
            long absoluteOffset = totalBytesWritten - size - offset;
            infoQueue.commitSample(timeUs, flags, absoluteOffset, size, key);
        } finally {
            release();
        }
    }

    /**
     * @return Whether it's possible to write to the sample queue.
     */
    private boolean tryAcquire() {
        return state.compareAndSet(STATE_ENABLED, STATE_ENABLED_WRITING);
    }

    private void release() {
        // This is where the buffers are cleared when disable found ENABLED_WRITING and left the
        // clearing to this write.
        if (!state.compareAndSet(STATE_ENABLED_WRITING, STATE_ENABLED)) {
            // The queue was disabled while we were writing to it.
            clearState();
        }
    }

    private void clearState() {
        infoQueue.rewind();
        // Clear upstream state.
        allocator.release(allocationQueue.toArray(new Allocation[allocationQueue.size()]));
        allocationQueue.clear();
        allocator.trim();
        // Clear absolute indices.
        firstAllocationOffset = 0;
        totalBytesWritten = 0;
        // Clear write state.
        writeAllocation = null;
        // Set back to full, so the next write takes a new allocation instead of the released one.
        writeAllocationOffset = allocationLength;
    }

    /**
     * Called before data is written to the sample queue.
     *
     * <p>Ensures there is an allocation for the data to be written into, and updates {@link
     * #writeAllocation} and {@link #writeAllocationOffset} accordingly.
     *
     * @param length The maximum amount of data to be read.
     * @return The maximum length that sample data can be read.
     */
    private int prepareAllocation(int length) {
        // A new allocation is taken only when the current one is full; e.g. allocationLength 100
        // at offset 70 allows at most 30 bytes.
        if (writeAllocationOffset == allocationLength) {
            writeAllocationOffset = 0;
            writeAllocation = allocator.allocate();
            allocationQueue.add(writeAllocation);
        }
        return Math.min(length, allocationLength - writeAllocationOffset);
    }

    /**
     * Returns the format with the sample offset added to its subsample offset, unless that offset
     * is relative to the sample.
     */
    private static Format withSubsampleOffset(Format format, long subsampleOffsetUs) {
        if (format == null) {
            return null;
        }
        // Long.MAX_VALUE marks an offset relative to the sample, which is left unchanged; e.g.
        // subsample offset 1000 with sample offset 500 becomes 1500.
        if (subsampleOffsetUs != 0 && format.subsampleOffsetUs != Long.MAX_VALUE) {
            format = format.copyWithSubsampleOffsetUs(format.subsampleOffsetUs + subsampleOffsetUs);
        }
        return format;
    }

}
