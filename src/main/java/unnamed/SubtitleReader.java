/*
 * createTracks opens one text track per descriptor entry, using the entry's language, before any
 * data arrives. setTimestamp starts a packet and resets its size. consume copies each chunk into
 * every track. packetFinished commits one sample of the summed size to all tracks at the packet's
 * time. Data outside a started packet, or after a seek, is skipped but still marked as read.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.List;

/**
 * Reads a DVB subtitle stream into one text track per subtitle entry of its descriptor; each PES
 * packet is one sample of every track.
 */
final class SubtitleReader implements ElementaryStreamReader {
    private final List<DescriptorEntry> subtitleInfos;
    private final TrackOutput[] outputs;
    private boolean readingPacket;
    private long timeUs;
    private int sampleSize;

    SubtitleReader(List<DescriptorEntry> subtitleInfos) {
        this.subtitleInfos = subtitleInfos;
        this.outputs = new TrackOutput[subtitleInfos.size()];
    }

    @Override
    public void seek() {
        readingPacket = false;
    }

    @Override
    public void createTracks(ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        for (int i = 0; i < outputs.length; i++) {
            DescriptorEntry info = subtitleInfos.get(i);
            idGenerator.generateNewId();
            outputs[i] = extractorOutput.track(idGenerator.getTrackId(), 3);
            outputs[i].setFormat(Format.createTextSampleFormat(idGenerator.getFormatId(),
                    "application/dvbsubs", null, Format.NO_VALUE, 0, info.language, null));
        }
    }

    @Override
    public void setTimestamp(long timeUs, boolean isKeyframe) {
        readingPacket = true;
        this.timeUs = timeUs;
        sampleSize = 0;
    }

    @Override
    public void consume(ParsableByteArray data) {
        int position = data.getPosition();
        int length = data.bytesLeft();
        if (readingPacket) {
            for (TrackOutput output : outputs) {
                // Resets to the chunk's start before each track, so every track is given the same
                // bytes from the same position.
                data.setPosition(position);
                output.appendSampleData(data, length);
            }
            sampleSize += length;
        }
        // Leaves the position at the end whether or not the data was copied, so the caller sees
        // the chunk as consumed.
        data.setPosition(position + length);
    }

    @Override
    public void packetFinished() {
        // An empty packet sends no sample.
        if (readingPacket && sampleSize > 0) {
            for (TrackOutput output : outputs) {
                output.sendSampleMetadata(timeUs, 1, sampleSize, 0, null);
            }
        }
        readingPacket = false;
    }
}
