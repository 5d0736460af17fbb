/*
 * SectionReader calls init once with the shared timestamp adjuster, output and id generator, then
 * consume for every complete section, with the CRC already cut off.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/**
 * Reads complete PSI sections (such as a PAT or PMT) assembled by a {@link SectionReader}.
 */
interface SectionPayloadReader {

    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator);

    /** Reads one section, from its table_id up to (not including) its CRC. */
    void consume(ParsableByteArray sectionData);
}
