/*
 * Unwraps PES packets from transport stream payloads for one elementary stream. consume runs a
 * state machine: the 9-byte fixed header, then the header extension, then the body, which goes to
 * the wrapped reader. Progress is carried in bytesRead across calls, since a header may straddle
 * payloads. init must run first, because it sets the timestamp adjuster used for the PTS and
 * creates the reader's tracks.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * Reads the PES packets carried in the payloads of transport stream packets: parses each packet
 * header (length, data alignment, PTS) and hands the packet data to its
 * {@link ElementaryStreamReader}.
 */
final class PesReader implements TsPayloadReader {
    private static final int STATE_FINDING_HEADER = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_HEADER_EXTENSION = 2;
    private static final int STATE_READING_BODY = 3;
    private static final int HEADER_SIZE = 9;
    private static final int MAX_HEADER_EXTENSION_SIZE = 10;

    private final ElementaryStreamReader reader;
    /**
     * One 10-byte scratch serves both the 9-byte fixed header and the first bytes of the
     * extension. parseHeader is done with it before the extension is read into it.
     */
    private final ParsableBitArray pesScratch = new ParsableBitArray(new byte[MAX_HEADER_EXTENSION_SIZE]);

    private TimestampAdjuster timestampAdjuster;
    private int state = STATE_FINDING_HEADER;
    /**
     * Progress within the current header stage. It is reset to 0 at every state change so
     * continueRead can resume a read split over payloads.
     */
    private int bytesRead;
    private boolean ptsFlag;
    private boolean dataAlignmentIndicator;
    private int extendedHeaderLength;
    /**
     * Body bytes still expected in the current packet. It is -1 when the length field was 0, and
     * the body then runs until the next unit start.
     */
    private int payloadSize;
    /**
     * Kept when a packet has no PTS, so such a packet reuses the previous time.
     */
    private long timeUs;

    PesReader(ElementaryStreamReader reader) {
        this.reader = reader;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        this.timestampAdjuster = timestampAdjuster;
        reader.createTracks(extractorOutput, idGenerator);
    }

    @Override
    public void seek() {
        state = STATE_FINDING_HEADER;
        bytesRead = 0;
        reader.seek();
    }

    @Override
    public void consume(ParsableByteArray data, boolean payloadUnitStart) {
        if (payloadUnitStart) {
            if (state == STATE_READING_BODY) {
                // A packet of unknown length ends where the next one starts.
                reader.packetFinished();
            }
            // A unit start always restarts header parsing, so what is left of an unfinished packet
            // is abandoned.
            state = STATE_READING_HEADER;
            bytesRead = 0;
        }
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_HEADER:
                    // After a bad start code, whole payloads are dropped until the next unit
                    // start.
                    data.skipBytes(data.bytesLeft());
                    break;
                case STATE_READING_HEADER:
                    if (continueRead(data, pesScratch.data, HEADER_SIZE)) {
                        state = parseHeader() ? STATE_READING_HEADER_EXTENSION : STATE_FINDING_HEADER;
                        bytesRead = 0;
                    }
                    break;
                case STATE_READING_HEADER_EXTENSION:
                    int readLength = Math.min(MAX_HEADER_EXTENSION_SIZE, extendedHeaderLength);
                    // With an extension length of 5, all 5 bytes go to the scratch and the skip
                    // returns at once. With 14, 10 are read and 4 are skipped.
                    if (continueRead(data, pesScratch.data, readLength)
                            && continueRead(data, null, extendedHeaderLength)) {
                        parseHeaderExtension();
                        // The data alignment flag is passed as the keyframe flag.
                        reader.setTimestamp(timeUs, dataAlignmentIndicator);
                        state = STATE_READING_BODY;
                        bytesRead = 0;
                    }
                    break;
                case STATE_READING_BODY:
                    int bodyLength = data.bytesLeft();
                    // With 100 body bytes left and 184 available, padding is 84. The limit then
                    // hides those 84 bytes from the reader.
                    int padding = payloadSize == -1 ? 0 : bodyLength - payloadSize;
                    if (padding > 0) {
                        bodyLength -= padding;
                        data.setLimit(data.getPosition() + bodyLength);
                    }
                    reader.consume(data);
                    if (payloadSize != -1) {
                        // The whole bodyLength is subtracted, so this relies on reader.consume
                        // reading every byte up to the limit, as MpegAudioReader's loop does.
                        payloadSize -= bodyLength;
                        if (payloadSize == 0) {
                            reader.packetFinished();
                            state = STATE_READING_HEADER;
                            bytesRead = 0;
                        }
                    }
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    /** Reads up to targetLength bytes in all (skipping them when target is null). */
    private boolean continueRead(ParsableByteArray source, byte[] target, int targetLength) {
        int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
        // Returns true at once when the target is already reached. The extension stage relies on
        // this when the skip call has nothing left.
        if (bytesToRead <= 0) {
            return true;
        } else if (target == null) {
            source.skipBytes(bytesToRead);
        } else {
            source.readBytes(target, bytesRead, bytesToRead);
        }
        bytesRead += bytesToRead;
        return bytesRead == targetLength;
    }

    private boolean parseHeader() {
        pesScratch.setPosition(0);
        if (pesScratch.readBits(24) != 0x000001) {
            payloadSize = -1;
            return false;
        }
        pesScratch.skipBits(8); // stream_id
        int packetLength = pesScratch.readBits(16);
        pesScratch.skipBits(5); // '10', PES_scrambling_control, PES_priority
        dataAlignmentIndicator = pesScratch.readBit();
        pesScratch.skipBits(2); // copyright, original_or_copy
        ptsFlag = pesScratch.readBit();
        pesScratch.skipBits(7); // DTS and the other flags
        extendedHeaderLength = pesScratch.readBits(8);
        // The length field counts the bytes after its own 6-byte prefix. A length of 2000 with a
        // 5-byte extension gives 2000 + 6 - 9 - 5 = 1992 body bytes.
        payloadSize = packetLength == 0 ? -1 : packetLength + 6 - HEADER_SIZE - extendedHeaderLength;
        return true;
    }

    private void parseHeaderExtension() {
        pesScratch.setPosition(0);
        if (ptsFlag) {
            pesScratch.skipBits(4);
            // The 33-bit PTS comes in 3-, 15- and 15-bit parts split by marker bits. The cast to
            // long keeps the 30-bit shift from overflowing int.
            long pts = (long) pesScratch.readBits(3) << 30;
            pesScratch.skipBits(1);
            pts |= (long) pesScratch.readBits(15) << 15;
            pesScratch.skipBits(1);
            pts |= pesScratch.readBits(15);
            timeUs = timestampAdjuster.adjustTsTimestamp(pts);
        }
    }
}
