/*
 * startPacket gives a packet's time and data-alignment flag, consume gives its payload bytes and
 * finishPacket closes it; reset clears state.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * Takes the payload of each packet HeaderParser reads, with the packet's time stamp.
 */
interface StreamPayloadReader {

    void reset();

    void startPacket(long timeUs, boolean dataAlignmentIndicator);

    void consume(ParsableByteArray data);

    void finishPacket();
}
