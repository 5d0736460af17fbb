/*
 * Turns MPEG audio bytes into samples for one track. consume runs a three-state machine: it scans
 * for a frame sync, gathers the 4-byte header in headerScratch, then copies the rest of the frame.
 * Each sample therefore holds one whole frame, header included. Times come from setTimestamp and
 * advance by one frame duration per frame. seek drops any partly read frame.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads an MPEG audio stream (MP3 and the other layers) into one track, one sample per frame. Frame
 * headers are decoded with {@link Mp3FrameParser}; the format is taken from the first frame.
 */
final class MpegAudioReader implements ElementaryStreamReader {
    private static final int STATE_FINDING_HEADER = 0;
    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_READING_FRAME = 2;
    /**
     * Also the capacity of headerScratch, which holds exactly one header.
     */
    private static final int HEADER_SIZE = 4;

    private final String language;
    private final ParsableByteArray headerScratch = new ParsableByteArray(HEADER_SIZE);
    private final Mp3FrameParser header = new Mp3FrameParser();

    private String formatId;
    private TrackOutput output;
    /**
     * The track format is set from the first valid header only; later headers only update the
     * frame size and duration.
     */
    private boolean formatSet;

    private int state;
    /**
     * Counts the bytes of the current frame, header included. readHeader fills it from 2 to 4, and
     * readFrameRemainder carries it on up to frameSize.
     */
    private int frameBytesRead;
    /**
     * Survives across consume calls, so a sync whose FF byte ends one chunk is still found at the
     * start of the next.
     */
    private boolean lastByteWasFF;
    private int frameSize;
    private long frameDurationUs;
    private long timeUs;

    MpegAudioReader(String language) {
        this.language = language;
    }

    @Override
    public void seek() {
        state = STATE_FINDING_HEADER;
        frameBytesRead = 0;
        lastByteWasFF = false;
    }

    @Override
    public void createTracks(ExtractorOutput sampleSource, TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        formatId = idGenerator.getFormatId();
        output = sampleSource.track(idGenerator.getTrackId(), 1);
    }

    @Override
    public void setTimestamp(long timeUs, boolean isKeyframe) {
        this.timeUs = timeUs;
    }

    @Override
    public void consume(ParsableByteArray data) {
        // Each step returns when its stage is done or the input runs out. The loop goes on until
        // every byte of data is used.
        while (data.bytesLeft() > 0) {
            switch (state) {
                case STATE_FINDING_HEADER:
                    findHeader(data);
                    break;
                case STATE_READING_HEADER:
                    readHeader(data);
                    break;
                case STATE_READING_FRAME:
                    readFrameRemainder(data);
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

    /** Looks for the 11 set bits of a frame sync: FF, then a byte with its top three bits set. */
    private void findHeader(ParsableByteArray data) {
        while (data.bytesLeft() > 0) {
            int b = data.readUnsignedByte();
            // For example, FF then FB matches, since 0xFB & 0xE0 is 0xE0. The two bytes are saved
            // as the first half of the header.
            if (lastByteWasFF && (b & 0xE0) == 0xE0) {
                headerScratch.data[0] = (byte) 0xFF;
                headerScratch.data[1] = (byte) b;
                frameBytesRead = 2;
                lastByteWasFF = false;
                state = STATE_READING_HEADER;
                return;
            }
            // An FF that does not complete a sync may start one, so FF FF E2 still matches on the
            // last two bytes.
            lastByteWasFF = b == 0xFF;
        }
    }

    private void readHeader(ParsableByteArray data) {
        // A header may be split across chunks; only what is missing up to 4 bytes is copied.
        int bytesToRead = Math.min(data.bytesLeft(), HEADER_SIZE - frameBytesRead);
        data.readBytes(headerScratch.data, frameBytesRead, bytesToRead);
        frameBytesRead += bytesToRead;
        if (frameBytesRead < HEADER_SIZE) {
            return;
        }
        headerScratch.setPosition(0);
        if (!Mp3FrameParser.parseFrame(headerScratch.readInt(), header)) {
            // Not a valid header after all: search again.
            frameBytesRead = 0;
            state = STATE_FINDING_HEADER;
            return;
        }
        frameSize = header.frameSize;
        if (!formatSet) {
            // Mp3FrameParser keeps the channel count in channelMode.
            output.setFormat(Format.createAudioSampleFormat(formatId, header.mimeType, null,
                    Format.NO_VALUE, 4096, header.channelMode, header.sampleRate, null, null, 0,
                    language));
            formatSet = true;
        }
        // The long constant keeps the product from overflowing int. For 1152 samples at 44100 Hz,
        // 1152000000 / 44100 gives 26122 microseconds after integer division.
        frameDurationUs = 1000000L * header.samplesPerFrame / header.sampleRate;
        headerScratch.setPosition(0);
        // The header bytes are written first, so the sample holds the whole frame and
        // frameBytesRead already counts them.
        output.appendSampleData(headerScratch, HEADER_SIZE);
        state = STATE_READING_FRAME;
    }

    private void readFrameRemainder(ParsableByteArray data) {
        int bytesToRead = Math.min(data.bytesLeft(), frameSize - frameBytesRead);
        output.appendSampleData(data, bytesToRead);
        frameBytesRead += bytesToRead;
        if (frameBytesRead < frameSize) {
            return;
        }
        // The sample size is frameSize because the header was appended as part of it.
        output.sendSampleMetadata(timeUs, 1, frameSize, 0, null);
        // Frames after the first one in a packet get times extrapolated from the last set
        // timestamp.
        timeUs += frameDurationUs;
        frameBytesRead = 0;
        state = STATE_FINDING_HEADER;
    }
}
