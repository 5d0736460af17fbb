/*
 * Holds one sample for a decoder: a growable ByteBuffer, a timestamp, flags combined by OR, and
 * MediaCodec crypto info. DefaultTrackOutput fills it through addFlag, ensureSpaceForWrite and
 * cryptoInfo.
 */
package unnamed;

import android.media.MediaCodec;

import java.nio.ByteBuffer;

/**
 * A buffer that a sample is read into for a decoder: its data, time, flags (1 key frame, 4 end of
 * stream, 0x40000000 encrypted, Integer.MIN_VALUE decode only) and encryption details.
 */
public class DecoderInputBuffer {
    public static final int FLAG_END_OF_STREAM = 4;
    public static final int FLAG_ENCRYPTED = 0x40000000;

    public final MediaCodec.CryptoInfo cryptoInfo = new MediaCodec.CryptoInfo();
    public ByteBuffer data;
    public long timeUs;
    /** Set by the decoder while it waits for the keys of encrypted samples. */
    public boolean waitingForKeys;
    private int flags;

    public void setFlags(int flags) {
        this.flags = flags;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public boolean isEndOfStream() {
        return (flags & FLAG_END_OF_STREAM) != 0;
    }

    public boolean isEncrypted() {
        return (flags & FLAG_ENCRYPTED) != 0;
    }

    public boolean isWaitingForKeys() {
        return waitingForKeys;
    }

    /** Makes room for length more bytes after the data already written. */
    public void ensureSpaceForWrite(int length) {
        // With no buffer yet, exactly length bytes are allocated. Otherwise the buffer grows only
        // when position plus length exceeds capacity.
        if (data == null) {
            data = ByteBuffer.allocate(length);
            return;
        }
        int required = data.position() + length;
        if (data.capacity() < required) {
            ByteBuffer larger = ByteBuffer.allocate(required);
            // Flipping limits the copy to the bytes already written, so the new buffer continues
            // at the same position; e.g. position 10, capacity 16 and length 20 allocate 30 bytes
            // and copy 10.
            data.flip();
            larger.put(data);
            data = larger;
        }
    }
}
