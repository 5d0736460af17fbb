/*
 * init takes a new track id and opens one metadata track with the application/x-scte35 format, so
 * init must run before consume or output is still null. Each section's remaining bytes become one
 * sample with flags 1. Every sample is stamped with the adjuster's first-sample timestamp,
 * whatever the section itself holds.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * Reads SCTE-35 splice information sections into a metadata track, one sample per section, at
 * the time of the stream's first sample.
 */
final class SpliceInfoReader implements SectionPayloadReader {
    private TimestampAdjuster timestampAdjuster;
    private TrackOutput output;

    @Override
    public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator) {
        this.timestampAdjuster = timestampAdjuster;
        idGenerator.generateNewId();
        output = extractorOutput.track(idGenerator.getTrackId(), 4);
        output.setFormat(Format.createSampleFormat(idGenerator.getFormatId(),
                "application/x-scte35", null, Format.NO_VALUE, null));
    }

    @Override
    public void consume(ParsableByteArray sectionData) {
        int size = sectionData.bytesLeft();
        output.appendSampleData(sectionData, size);
        output.sendSampleMetadata(timestampAdjuster.getFirstSampleTimestampUs(), 1, size, 0, null);
    }
}
