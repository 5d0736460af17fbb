/*
 * Wraps a DataSource with a peek buffer so extractors can look ahead without consuming bytes.
 * peekBuffer[0, bufferLength) holds bytes already fetched but not yet consumed, and peekPosition
 * marks how far peeking has advanced inside them. Reads and skips drain that buffer before
 * touching the source. Consuming any buffered bytes shifts the rest to the front and resets the
 * peek position to zero. position counts consumed bytes, so the stream offset of the peek point is
 * position plus peekPosition.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.Arrays;

public final class BufferedExtractorInput implements ExtractorInput {
    /**
     * Shared sink for skipped bytes; its contents are never read back.
     */
    private static final byte[] scratchSpace = new byte[4096];
    /**
     * Offset in peekBuffer of the next peeked byte; at most bufferLength.
     */
    private int peekPosition;
    /**
     * Number of valid bytes at the front of peekBuffer.
     */
    private int bufferLength;
    private final com.google.android.exoplayer2.upstream.DataSource dataSource;
    /**
     * Stream offset of the first unconsumed byte.
     */
    private long position;
    private final long streamLength;
    private byte[] peekBuffer;

    public BufferedExtractorInput(com.google.android.exoplayer2.upstream.DataSource source, long startPosition, long streamLength) {
        this.dataSource = source;
        this.position = startPosition;
        this.streamLength = streamLength;
        this.peekBuffer = new byte[65536];
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException, InterruptedException {
        // One call returns either buffered bytes or source bytes, never both, so it can return
        // fewer than length: with 10 bytes buffered and length 100 it returns 10.
        int bytesRead = readFromBuffer(target, offset, length);
        if (bytesRead == 0) {
            bytesRead = readFromSource(target, offset, length, 0, true);
        }
        updatePosition(bytesRead);
        return bytesRead;
    }

    @Override
    public boolean readFullyOptional(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        // Source reads append after whatever came from the buffer. -1 is only possible when
        // nothing was read, so a stream ending after a partial read throws EOFException even when
        // allowEndOfInput is true.
        int totalBytesRead = readFromBuffer(target, offset, length);
        while (totalBytesRead < length && totalBytesRead != -1) {
            totalBytesRead = readFromSource(target, offset, length, totalBytesRead, allowEndOfInput);
        }
        updatePosition(totalBytesRead);
        return totalBytesRead != -1;
    }

    @Override
    public void readFully(byte[] target, int offset, int length) throws IOException, InterruptedException {
        // With allowEndOfInput false, end of stream throws EOFException instead of returning
        // false.
        readFullyOptional(target, offset, length, false);
    }

    @Override
    public int skip(int length) throws IOException, InterruptedException {
        int bytesSkipped = skipBuffered(length);
        if (bytesSkipped == 0) {
            // A single call skips at most 4096 bytes from the source.
            bytesSkipped = readFromSource(scratchSpace, 0, Math.min(length, scratchSpace.length), 0, true);
        }
        updatePosition(bytesSkipped);
        return bytesSkipped;
    }

    public boolean trySkipFully(int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        int totalBytesSkipped = skipBuffered(length);
        // The negative offset keeps the writes inside the scratch buffer while the count grows
        while (totalBytesSkipped < length && totalBytesSkipped != -1) {
            // Example with length 10000: the first pass writes up to 4096 bytes at offset 0. After
            // 4096, the offset is -4096 and the length is min(10000, 8192), so readFromSource
            // again asks for 4096 bytes at index 0.
            totalBytesSkipped = readFromSource(scratchSpace, -totalBytesSkipped, Math.min(length, scratchSpace.length + totalBytesSkipped), totalBytesSkipped, allowEndOfInput);
        }
        updatePosition(totalBytesSkipped);
        return totalBytesSkipped != -1;
    }

    @Override
    public void skipFully(int length) throws IOException, InterruptedException {
        trySkipFully(length, false);
    }

    @Override
    public boolean peekFullyOptional(byte[] target, int offset, int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        // On failure the peek position stays where it was and target is left untouched.
        if (!tryAdvancePeekPosition(length, allowEndOfInput)) {
            return false;
        }
        // The requested bytes are the length bytes ending at the new peek position.
        System.arraycopy(peekBuffer, peekPosition - length, target, offset, length);
        return true;
    }

    @Override
    public void peekFully(byte[] target, int offset, int length) throws IOException, InterruptedException {
        peekFullyOptional(target, offset, length, false);
    }

    public boolean tryAdvancePeekPosition(int length, boolean allowEndOfInput) throws IOException, InterruptedException {
        // Grows peekBuffer first so that peekPosition + length fits. Bytes already buffered beyond
        // the peek point are reused, and only the shortfall is fetched from the source.
        ensureCapacity(length);
        int remainingBytes = Math.min(bufferLength - peekPosition, length);
        int totalBytesRead = remainingBytes;
        while (totalBytesRead < length) {
            totalBytesRead = readFromSource(peekBuffer, peekPosition, length, totalBytesRead, allowEndOfInput);
            if (totalBytesRead == -1) {
                return false;
            }
            // Recorded after each read, so the bytes already taken from the source stay buffered
            // if a later read fails.
            bufferLength = peekPosition + totalBytesRead;
        }
        peekPosition += length;
        // Keeps bufferLength when the buffer already extended past the new peek position.
        bufferLength = Math.max(bufferLength, peekPosition);
        return true;
    }

    @Override
    public void advancePeekPosition(int length) throws IOException, InterruptedException {
        tryAdvancePeekPosition(length, false);
    }

    @Override
    public void resetPeekPosition() {
        // The next peek starts again at the first unconsumed byte; buffered data is kept.
        peekPosition = 0;
    }

    @Override
    public long getPosition() {
        return this.position;
    }

    @Override
    public long getLength() {
        return this.streamLength;
    }

    @Override
    public long getPeekPosition() {
        return this.position + peekPosition;
    }

    private void ensureCapacity(int length) {
        int requiredCapacity = peekPosition + length;
        if (requiredCapacity > peekBuffer.length) {
            // Doubles the size, clamped to between required+65536 and required+524288. Example:
            // size 65536 with a requirement of 70000 doubles to 131072, which is raised to 135536.
            int newCapacity = com.google.android.exoplayer2.util.Util.constrainValue(peekBuffer.length * 2, 65536 + requiredCapacity, requiredCapacity + 524288);
            peekBuffer = Arrays.copyOf(peekBuffer, newCapacity);
        }
    }

    private int skipBuffered(int length) {
        // Returns 0 when nothing is buffered, which sends callers to the source.
        int bytesToSkip = Math.min(bufferLength, length);
        discardBuffered(bytesToSkip);
        return bytesToSkip;
    }

    private int readFromBuffer(byte[] target, int offset, int length) {
        if (bufferLength == 0) {
            return 0;
        }
        int bytesToRead = Math.min(bufferLength, length);
        // Consumed bytes always come from the front of the buffer.
        System.arraycopy(peekBuffer, 0, target, offset, bytesToRead);
        discardBuffered(bytesToRead);
        return bytesToRead;
    }

    private void discardBuffered(int bytesToDiscard) {
        bufferLength -= bytesToDiscard;
        peekPosition = 0;
        byte[] newBuffer = peekBuffer;
        // Shrink the buffer once it is much larger than the remaining data
        if (bufferLength < peekBuffer.length - 524288) {
            // Example: with a 600000-byte buffer and 10000 bytes left, 10000 < 75712, so a
            // 75536-byte buffer replaces it.
            newBuffer = new byte[bufferLength + 65536];
        }
        System.arraycopy(peekBuffer, bytesToDiscard, newBuffer, 0, bufferLength);
        peekBuffer = newBuffer;
    }

    private int readFromSource(byte[] target, int offset, int length, int totalBytesRead, boolean allowEndOfInput) throws InterruptedException, IOException {
        // Thread.interrupted clears the flag while checking it, before each source read.
        if (Thread.interrupted()) {
            throw new InterruptedException();
        }
        // Writes continue at offset + totalBytesRead, and the return value is the running total,
        // not the size of this chunk.
        int bytesRead = dataSource.read(target, offset + totalBytesRead, length - totalBytesRead);
        if (bytesRead == -1) {
            // End of input is tolerated only before any byte was read; ending after a partial read
            // throws EOFException.
            if (totalBytesRead == 0 && allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        return totalBytesRead + bytesRead;
    }

    private void updatePosition(int bytesRead) {
        // -1 means nothing was consumed, so position stays unchanged.
        if (bytesRead != -1) {
            this.position += bytesRead;
        }
    }
}
