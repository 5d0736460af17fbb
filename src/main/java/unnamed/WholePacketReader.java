/*
 * State machine over PES packets. setTimestamp opens a packet and resets its size. consume appends
 * every byte while a packet is open and drops the bytes otherwise. packetFinished emits one sample
 * of the gathered size. createTracks must run before any data arrives so that output exists. seek
 * closes the open packet, so bytes before the next setTimestamp are skipped.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads an elementary stream whose packets are whole samples (one frame, tag or caption page per
 * PES packet) into a single track with the format the subclass gives. Each packet is one key-frame
 * sample at the packet's time.
 */
abstract class WholePacketReader implements ElementaryStreamReader {
    private final int trackType;
    private TrackOutput output;
    /**
     * True only between setTimestamp and the following packetFinished or seek.
     */
    private boolean readingPacket;
    private long timeUs;
    private int sampleSize;

    WholePacketReader(int trackType) {
        this.trackType = trackType;
    }

    /** The format of the track, with the given format id. */
    abstract Format createFormat(String formatId);

    @Override
    public void seek() {
        readingPacket = false;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        idGenerator.generateNewId();
        output = extractorOutput.track(idGenerator.getTrackId(), trackType);
        output.setFormat(createFormat(idGenerator.getFormatId()));
    }

    @Override
    public void setTimestamp(long timeUs, boolean isKeyframe) {
        readingPacket = true;
        this.timeUs = timeUs;
        sampleSize = 0;
    }

    @Override
    public void consume(ParsableByteArray data) {
        int length = data.bytesLeft();
        // Skipping still advances the buffer, so the caller sees every byte consumed.
        if (!readingPacket) {
            data.skipBytes(length);
            return;
        }
        output.appendSampleData(data, length);
        sampleSize += length;
    }

    @Override
    public void packetFinished() {
        // An empty packet emits nothing; payloads of 100 and 84 bytes give one sample of 184 bytes
        // at timeUs. isKeyframe is ignored.
        if (readingPacket && sampleSize > 0) {
            output.sendSampleMetadata(timeUs, 1, sampleSize, 0, null);
        }
        readingPacket = false;
    }
}
