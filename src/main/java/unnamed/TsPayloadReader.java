/*
 * Contract for a reader of transport stream payloads: init hands it the timestamp adjuster, output
 * and track ids, consume feeds it packet payloads, and seek resets it.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public interface TsPayloadReader {

    void init(TimestampAdjuster timestampAdjuster, ExtractorOutput extractorOutput, TrackIdGenerator idGenerator);

    void consume(ParsableByteArray data, boolean payloadUnitStart);

    void seek();
}
