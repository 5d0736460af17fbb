package unnamed;

import com.google.android.exoplayer2.util.EhtZt4;
import com.google.android.exoplayer2.util.HgYaWr;
import com.google.android.exoplayer2.util.T4REBf;

final class HeaderParser {

  private final T4REBf scratchBits;
  private final StreamPayloadReader sink;
  private final HgYaWr timestampAdjuster;

  private boolean hasTimestamp;
  private boolean hasExtension;
  private int payloadLength;
  private long timestamp;
  private boolean hasInit;

  public HeaderParser(StreamPayloadReader sink, HgYaWr timestampAdjuster) {
    this.sink = sink;
    this.timestampAdjuster = timestampAdjuster;
    scratchBits = new T4REBf(new byte[64]);
  }

  public void reset() {
    hasInit = false;
    sink.reset();
  }

  public void consume(EhtZt4 trackState) {
    // The fixed 3-byte header must be read first, since it holds the length of the rest.
    trackState.TsCNwL(scratchBits.TsCNwL_2, 0, 3);
    scratchBits.TsCNwL(0);
    parseHeader();
    // Reads exactly payloadLength more bytes so trackState is left at the data handed to sink.
    trackState.TsCNwL(scratchBits.TsCNwL_2, 0, payloadLength);
    scratchBits.TsCNwL(0);
    parsePayload();
    sink.startPacket(timestamp, true);
    sink.consume(trackState);
    sink.finishPacket();
  }

  /**
   * Header is 24 bits: 8 skipped, two flags, 6 skipped, then an 8-bit payloadLength.
   */
  private void parseHeader() {
    scratchBits.X7Jtfr(8);
    hasTimestamp = scratchBits.xOurZ();
    hasExtension = scratchBits.xOurZ();
    scratchBits.X7Jtfr(6);
    payloadLength = scratchBits.v0mfPQ(8);
  }

  private void parsePayload() {
    timestamp = 0;
    if (hasTimestamp) {
      // Each value is read as 3 + 15 + 15 bits, every part followed by one skipped bit
      scratchBits.X7Jtfr(4);
      // The cast to long must come before the shift. The value spans 33 bits, so an int shift
      // would lose the top bit.
      long pts = (long) scratchBits.v0mfPQ(3) << 30;
      scratchBits.X7Jtfr(1);
      pts |= scratchBits.v0mfPQ(15) << 15;
      scratchBits.X7Jtfr(1);
      pts |= scratchBits.v0mfPQ(15);
      scratchBits.X7Jtfr(1);

      // dts is read only until hasInit is set, and reset clears it again. It must reach
      // timestampAdjuster before pts is converted.
      if (!hasInit && hasExtension) {
        scratchBits.X7Jtfr(4);
        long dts = (long) scratchBits.v0mfPQ(3) << 30;
        scratchBits.X7Jtfr(1);
        dts |= scratchBits.v0mfPQ(15) << 15;
        scratchBits.X7Jtfr(1);
        dts |= scratchBits.v0mfPQ(15);
        scratchBits.X7Jtfr(1);
        
        timestampAdjuster.X7Jtfr(dts);
        hasInit = true;
      }
      timestamp = timestampAdjuster.X7Jtfr(pts);
    }
  }
}
