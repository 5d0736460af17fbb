/*
 * Splits SEI NAL units into their messages and copies the caption bytes of each registered
 * user-data message to every caption track. createTracks must run before consume so that outputs
 * is filled. Each track's text format copies the mime type, selection flags, language and
 * accessibility channel of the matching input Format. consume walks the payload type and size
 * pairs, checks the registered header, and writes the cc_data triples at the PES time.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.List;

/**
 * Reads the closed captions (CEA-608/708 cc_data, ATSC A/53 "GA94") carried in the SEI messages of
 * a video stream into one text track per caption format; each caption block is one sample.
 */
final class UserDataReader {
    private static final int PAYLOAD_TYPE_USER_DATA_REGISTERED = 4;
    private static final int COUNTRY_CODE_US = 0xB5;
    private static final int PROVIDER_CODE_ATSC = 0x31;
    private static final int USER_IDENTIFIER_GA94 = 0x47413934;
    private static final int USER_DATA_TYPE_CC_DATA = 3;

    private final List<Format> formats;
    /**
     * One output per format, in the same order; every entry is null until createTracks runs.
     */
    private final TrackOutput[] outputs;

    UserDataReader(List<Format> formats) {
        this.formats = formats;
        this.outputs = new TrackOutput[formats.size()];
    }

    void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        for (int i = 0; i < outputs.length; i++) {
            // A fresh id for each format, so every caption format becomes a track of its own.
            idGenerator.generateNewId();
            Format format = formats.get(i);
            outputs[i] = extractorOutput.track(idGenerator.getTrackId(), 3);
            outputs[i].setFormat(Format.createTextSampleFormat(idGenerator.getFormatId(),
                    format.sampleMimeType, null, Format.NO_VALUE, format.selectionFlags,
                    format.language, format.accessibilityChannel, null));
        }
    }

    /** Reads the SEI messages in seiBuffer, positioned after the NAL unit header. */
    void consume(long pesTimeUs, ParsableByteArray seiBuffer) {
        // The last byte holds the RBSP trailing bits.
        while (seiBuffer.bytesLeft() > 1) {
            int payloadType = readSeiValue(seiBuffer);
            int payloadSize = readSeiValue(seiBuffer);
            // Computed before anything in the payload is read, so the loop can jump past unread or
            // unrecognised bytes.
            int nextPosition = seiBuffer.getPosition() + payloadSize;
            // A size that runs past the buffer drops the rest of the unit.
            if (payloadSize < 0 || payloadSize > seiBuffer.bytesLeft()) {
                return;
            }
            // The checks short-circuit in order, so a failed check leaves the position partway
            // into the payload, and nextPosition repairs it. The minimum of 10 bytes is the 8
            // header bytes plus the count byte and em_data.
            if (payloadType == PAYLOAD_TYPE_USER_DATA_REGISTERED && payloadSize >= 10
                    && seiBuffer.readUnsignedByte() == COUNTRY_CODE_US
                    && seiBuffer.readUnsignedShort() == PROVIDER_CODE_ATSC
                    && seiBuffer.readInt() == USER_IDENTIFIER_GA94
                    && seiBuffer.readUnsignedByte() == USER_DATA_TYPE_CC_DATA) {
                // The low five bits are cc_count; for example, the byte 0xC3 gives 3 triples, or 9
                // bytes.
                int ccCount = seiBuffer.readUnsignedByte() & 0x1F;
                seiBuffer.skipBytes(1); // em_data
                // Capped at the payload end, so a cc_count larger than the bytes present never
                // reads into the next message.
                int sampleSize = Math.min(ccCount * 3, nextPosition - seiBuffer.getPosition());
                int dataPosition = seiBuffer.getPosition();
                for (TrackOutput output : outputs) {
                    // Rewinds for each output because appending advances the buffer, so every
                    // track gets the same bytes.
                    seiBuffer.setPosition(dataPosition);
                    output.appendSampleData(seiBuffer, sampleSize);
                    // Each caption block is flagged as a key frame at the PES time.
                    output.sendSampleMetadata(pesTimeUs, 1, sampleSize, 0, null);
                }
            }
            // Moves to the next message whether or not this one held captions.
            seiBuffer.setPosition(nextPosition);
        }
    }

    /** Reads a payload type or size: a run of 0xFF bytes, each adding 255, then the last byte. */
    private static int readSeiValue(ParsableByteArray buffer) {
        int value = 0;
        int b;
        // Stops at a byte other than 0xFF or at the end of the buffer; for example, FF FF 05 gives
        // 255 + 255 + 5 = 515.
        do {
            b = buffer.readUnsignedByte();
            value += b;
        } while (b == 0xFF && buffer.bytesLeft() > 0);
        return value;
    }
}
