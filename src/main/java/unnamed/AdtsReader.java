/*
 * Parses the stream as a state machine over incoming chunks. findSync scans byte by byte for a
 * frame sync or an ID3 marker. The header states fill a scratch buffer over as many consume calls
 * as needed. readSample then copies or skips the payload and returns to the sync search. state,
 * bytesRead and lastBytes carry progress between calls, so seek must reset them before bytes from
 * a new position arrive. createTracks must run before consume.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.Collections;

/**
 * Reads an AAC stream of ADTS frames (sync 0xFFF with layer 00, the frames AdtsExtractor sniffs)
 * into an audio track of audio/mp4a-latm, one sample per frame. With exposeId3, ID3 tags found in
 * the stream go to a second track (application/id3), one sample per tag; otherwise they are
 * skipped.
 */
final class AdtsReader implements ElementaryStreamReader {

    /**
     * Indexed by the header's four-bit sample rate index; indexes 13 to 15 fall back to 44100 in
     * parseAdtsHeader.
     */
    private static final int[] SAMPLE_RATES = {
            96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350
    };

    private static final int STATE_FINDING_SYNC = 0;
    private static final int STATE_READING_ID3_HEADER = 1;
    private static final int STATE_READING_ID3_TAG = 2;
    private static final int STATE_READING_ADTS_HEADER = 3;
    private static final int STATE_READING_SAMPLE = 4;

    private final boolean exposeId3;
    private final String language;
    /**
     * Nine bytes fit a header with its two CRC bytes; without a CRC only seven are filled.
     */
    private final ParsableBitArray adtsScratch = new ParsableBitArray(new byte[9]);
    private final ParsableByteArray id3HeaderBuffer = new ParsableByteArray(10);

    private String formatId;
    private TrackOutput output;
    private TrackOutput id3Output;
    /**
     * Set once the first header has produced the audio format. seek does not clear it, so the
     * format is never replaced.
     */
    private boolean formatSet;

    private int state;
    /**
     * Counts the bytes already gathered for the current header or sample.
     */
    private int bytesRead;
    /**
     * The last three bytes seen by findSync, used to spot a sync word or "ID3" that spans two
     * chunks.
     */
    private int lastBytes;
    private boolean hasCrc;
    private int sampleSize;
    private TrackOutput currentOutput;
    private long sampleDurationUs;
    /**
     * Time of the next audio frame. It grows by sampleDurationUs after each frame, but not after
     * ID3 tags.
     */
    private long timeUs;

    AdtsReader(boolean exposeId3) {
        this(exposeId3, null);
    }

    AdtsReader(boolean exposeId3, String language) {
        this.exposeId3 = exposeId3;
        this.language = language;
        // seek also serves as the initial reset.
        seek();
    }

    @Override
    public void seek() {
        state = STATE_FINDING_SYNC;
        bytesRead = 0;
        lastBytes = 0;
    }

    @Override
    public void createTracks(ExtractorOutput sampleSource, TrackIdGenerator idGenerator) {
        // The audio track takes the first id. With exposeId3, the ID3 track takes the next one.
        idGenerator.generateNewId();
        formatId = idGenerator.getFormatId();
        // The audio format is left unset here; parseAdtsHeader sets it from the first frame
        // header.
        output = sampleSource.track(idGenerator.getTrackId(), 1);
        if (exposeId3) {
            idGenerator.generateNewId();
            id3Output = sampleSource.track(idGenerator.getTrackId(), 4);
            id3Output.setFormat(Format.createSampleFormat(idGenerator.getFormatId(),
                    "application/id3", null, Format.NO_VALUE, null));
        }
    }

    @Override
    public void setTimestamp(long timeUs, boolean isKeyframe) {
        this.timeUs = timeUs;
    }

    @Override
    public void consume(ParsableByteArray data) {
        // Each pass either uses some bytes or moves to another state. When data runs out in the
        // middle of a header or sample, the next call picks up from the saved state.
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_SYNC:
                    findSync(data);
                    break;
                case STATE_READING_ID3_HEADER:
                    if (readBytes(data, id3HeaderBuffer.data, 10)) {
                        // Position 6 skips the "ID3" bytes, the two version bytes and the flags
                        // byte, landing on the four synch-safe size bytes.
                        id3HeaderBuffer.setPosition(6);
                        // The tag size counts the bytes after the 10-byte header.
                        sampleSize = 10 + id3HeaderBuffer.readSynchSafeInt();
                        // Without exposeId3, the tag still goes through readSample, which skips it
                        // byte for byte.
                        currentOutput = exposeId3 ? id3Output : null;
                        if (currentOutput != null) {
                            id3HeaderBuffer.setPosition(0);
                            // The ten header bytes are sent first. readSample then starts with
                            // bytesRead at 10 and adds only the rest of the tag, so the sample
                            // holds exactly sampleSize bytes.
                            currentOutput.appendSampleData(id3HeaderBuffer, 10);
                        }
                        state = STATE_READING_ID3_TAG;
                    }
                    break;
                case STATE_READING_ADTS_HEADER:
                    // findSync has already set hasCrc and copied the two sync bytes, leaving
                    // bytesRead at 2.
                    if (readBytes(data, adtsScratch.data, hasCrc ? 9 : 7)) {
                        parseAdtsHeader();
                        currentOutput = output;
                        // Resetting bytesRead here makes readSample count payload bytes only.
                        bytesRead = 0;
                        state = STATE_READING_SAMPLE;
                    }
                    break;
                case STATE_READING_ID3_TAG:
                case STATE_READING_SAMPLE:
                    readSample(data);
                    break;
                default:
                    throw new IllegalStateException();
            }
        }
    }

    @Override
    public void packetFinished() {
        // Do nothing.
    }

    /** Looks for an ADTS sync word, or "ID3" at the start of a tag. */
    private void findSync(ParsableByteArray data) {
        while (data.bytesLeft() > 0) {
            int b = data.readUnsignedByte();
            // Keeps a rolling window of the last three bytes, masked to 24 bits.
            lastBytes = (lastBytes << 8 | b) & 0xFFFFFF;
            // For the bytes FF F1: the previous byte is FF and F1 & F6 is F0, so a frame header
            // starts here.
            if ((lastBytes & 0xFFFF) >> 8 == 0xFF && (b & 0xF6) == 0xF0) {
                // A protection-absent bit of 0 means two CRC bytes follow the seven header bytes.
                hasCrc = (b & 0x01) == 0;
                adtsScratch.data[0] = (byte) 0xFF;
                adtsScratch.data[1] = (byte) b;
                bytesRead = 2;
                // Clearing the window keeps bytes from this match from forming a second match
                // later.
                lastBytes = 0;
                state = STATE_READING_ADTS_HEADER;
                return;
            }
            // The sync check runs first on each byte; three bytes "I", "D", "3" in a row start an
            // ID3 tag.
            if (lastBytes == ('I' << 16 | 'D' << 8 | '3')) {
                id3HeaderBuffer.data[0] = 'I';
                id3HeaderBuffer.data[1] = 'D';
                id3HeaderBuffer.data[2] = '3';
                bytesRead = 3;
                lastBytes = 0;
                state = STATE_READING_ID3_HEADER;
                return;
            }
        }
    }

    private boolean readBytes(ParsableByteArray source, byte[] target, int targetLength) {
        // Only the missing bytes are taken, so a header split across chunks is finished on a later
        // call. The result is true only once all targetLength bytes are in.
        int bytesToRead = Math.min(source.bytesLeft(), targetLength - bytesRead);
        source.readBytes(target, bytesRead, bytesToRead);
        bytesRead += bytesToRead;
        return bytesRead == targetLength;
    }

    /** Reads the frame header; the format is set from the first one. */
    private void parseAdtsHeader() {
        // Bit 16 is past the sync word, the ID bit, the layer bits and the protection bit.
        adtsScratch.setPosition(16);
        // The two-bit profile plus one gives the AAC object type; profile 1 gives type 2.
        int audioObjectType = adtsScratch.readBits(2) + 1;
        int sampleRateIndex = adtsScratch.readBits(4);
        adtsScratch.skipBits(1);
        int channelConfig = adtsScratch.readBits(3);
        adtsScratch.skipBits(4);
        int frameLength = adtsScratch.readBits(13);
        // At 44100 Hz a frame lasts 1024 × 1000000 / 44100, which is 23219 µs after integer
        // division.
        int sampleRate = sampleRateIndex < SAMPLE_RATES.length ? SAMPLE_RATES[sampleRateIndex] : 44100;
        if (!formatSet) {
            // AudioSpecificConfig: object type (5 bits), sample rate index (4), channels (4).
            byte[] audioSpecificConfig = {
                    (byte) ((audioObjectType << 3) | (sampleRateIndex >> 1)),
                    (byte) (((sampleRateIndex & 0x01) << 7) | (channelConfig << 3))
            };
            // For object type 2, index 4 and two channels, the config bytes are 0x12 and 0x10.
            output.setFormat(Format.createAudioSampleFormat(formatId, "audio/mp4a-latm", null,
                    Format.NO_VALUE, Format.NO_VALUE, channelConfig, sampleRate,
                    Collections.singletonList(audioSpecificConfig), null, 0, language));
            formatSet = true;
        }
        // Each frame holds 1024 samples.
        sampleDurationUs = 1024L * 1000000L / sampleRate;
        // frameLength includes the header, so a frame length of 200 without CRC leaves a payload
        // of 193.
        sampleSize = frameLength - (hasCrc ? 9 : 7);
    }

    private void readSample(ParsableByteArray data) {
        // Copies only up to the end of the current sample and leaves the remaining bytes of data
        // for the next state.
        int bytesToRead = Math.min(data.bytesLeft(), sampleSize - bytesRead);
        if (currentOutput != null) {
            currentOutput.appendSampleData(data, bytesToRead);
        } else {
            data.skipBytes(bytesToRead);
        }
        bytesRead += bytesToRead;
        if (bytesRead == sampleSize) {
            if (currentOutput != null) {
                // Metadata goes out only after every byte of the sample has been appended.
                currentOutput.sendSampleMetadata(timeUs, 1, sampleSize, 0, null);
            }
            // ID3 tags take the current time without moving it forward.
            if (state == STATE_READING_SAMPLE) {
                timeUs += sampleDurationUs;
            }
            bytesRead = 0;
            state = STATE_FINDING_SYNC;
        }
    }
}
