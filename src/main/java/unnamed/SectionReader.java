/*
 * Collects section bytes across transport packets in one reusable buffer and passes each finished
 * section to the wrapped SectionPayloadReader. The first three bytes give the total length. Once
 * that length is reached, bytesRead returns to zero, so a following section in the same payload is
 * read at once. A seek or a stuffing byte sets the waiting state, which drops partial data until a
 * packet starts a new payload.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.Arrays;

/**
 * Assembles the PSI sections carried in the payloads of transport stream packets and passes each
 * complete section to its {@link SectionPayloadReader}.
 */
final class SectionReader implements TsPayloadReader {
    private final SectionPayloadReader reader;
    private final ParsableByteArray sectionData = new ParsableByteArray();
    private byte[] sectionBuffer = new byte[32];
    private int totalSectionLength;
    private int bytesRead;
    /**
     * Starts true so that data before the first payload start, which may be the tail of a section
     * never seen, is skipped.
     */
    private boolean waitingForPayloadStart = true;

    SectionReader(SectionPayloadReader reader) {
        this.reader = reader;
    }

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        reader.init(timestampAdjuster, extractorOutput, idGenerator);
        waitingForPayloadStart = true;
    }

    @Override
    public void seek() {
        waitingForPayloadStart = true;
    }

    @Override
    public void consume(ParsableByteArray data, boolean payloadUnitStart) {
        int payloadStartPosition = -1;
        if (payloadUnitStart) {
            // The pointer field counts the bytes of a previous section that come before the new
            // one; when not waiting, those bytes are read as the rest of the current section.
            int pointerField = data.readUnsignedByte();
            payloadStartPosition = data.getPosition() + pointerField;
        }
        if (waitingForPayloadStart) {
            if (!payloadUnitStart) {
                return;
            }
            waitingForPayloadStart = false;
            data.setPosition(payloadStartPosition);
            bytesRead = 0;
        }
        while (data.bytesLeft() > 0) {
            if (bytesRead < 3) {
                // A table_id of 0xFF is stuffing: nothing more until the next payload start.
                if (bytesRead == 0 && (data.data[data.getPosition()] & 0xFF) == 0xFF) {
                    waitingForPayloadStart = true;
                    return;
                }
                int headerBytesToRead = Math.min(data.bytesLeft(), 3 - bytesRead);
                data.readBytes(sectionBuffer, bytesRead, headerBytesToRead);
                bytesRead += headerBytesToRead;
                if (bytesRead == 3) {
                    // section_length is the low 12 bits of bytes 1 and 2, plus the three header
                    // bytes; bytes 0x00 0xB0 0x0D give 13 + 3 = 16.
                    totalSectionLength = (((sectionBuffer[1] & 0x0F) << 8) | (sectionBuffer[2] & 0xFF)) + 3;
                    if (sectionBuffer.length < totalSectionLength) {
                        // The buffer only ever grows, so one large section keeps it large for
                        // later sections.
                        sectionBuffer = Arrays.copyOf(sectionBuffer, totalSectionLength);
                    }
                }
            } else {
                int bytesToRead = Math.min(data.bytesLeft(), totalSectionLength - bytesRead);
                data.readBytes(sectionBuffer, bytesRead, bytesToRead);
                bytesRead += bytesToRead;
                if (bytesRead == totalSectionLength) {
                    // With section_syntax_indicator set, the section ends with a 4-byte CRC_32.
                    boolean hasCrc = (sectionBuffer[1] & 0x80) != 0;
                    sectionData.reset(sectionBuffer, hasCrc ? totalSectionLength - 4 : totalSectionLength);
                    reader.consume(sectionData);
                    bytesRead = 0;
                }
            }
        }
    }
}
