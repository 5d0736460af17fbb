/*
 * createTracks must come before consume, because consume writes to the track output that
 * createTracks obtains; seek clears any partial state between packets.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Reads one elementary stream (such as the payload of a PES packet series) into tracks.
 */
public interface ElementaryStreamReader {

    /** Forgets any partly read data, as after a seek. */
    void seek();

    void createTracks(ExtractorOutput sampleSource, TrackIdGenerator idGenerator);

    /** Called when a packet starts, with its time; isKeyframe says that the data is aligned. */
    void setTimestamp(long timeUs, boolean isKeyframe);

    void consume(ParsableByteArray data);

    void packetFinished();
}
