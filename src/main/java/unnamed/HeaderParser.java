/*
 * Parses one header-framed packet from a byte buffer and forwards its body to a payload reader. A
 * 3-byte header gives two flags and the length of an optional-field block, and that block may hold
 * a timestamp. The timestamp is passed through the shared TimestampAdjuster before the rest of the
 * buffer goes to the sink as one packet. Call consume once per whole packet. reset clears the
 * one-time seeding, so the next packet that has both flags seeds the adjuster again.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.ParsableBitArray;

final class HeaderParser {

  private final ParsableBitArray scratchBits;
  private final StreamPayloadReader sink;
  private final TimestampAdjuster timestampAdjuster;

  private boolean hasTimestamp;
  private boolean hasExtension;
  private int payloadLength;
  private long timestamp;
  private boolean hasInit;

  public HeaderParser(StreamPayloadReader sink, TimestampAdjuster timestampAdjuster) {
    this.sink = sink;
    this.timestampAdjuster = timestampAdjuster;
    // Holds the longest header the 8-bit payloadLength allows.
    scratchBits = new ParsableBitArray(new byte[255]);
  }

  public void reset() {
    hasInit = false;
    sink.reset();
  }

  public void consume(ParsableByteArray data) {
    data.readBytes(scratchBits.data, 0, 3);
    scratchBits.setPosition(0);
    parseHeader();
    // Reads exactly payloadLength more bytes so data is left at the payload handed to sink.
    data.readBytes(scratchBits.data, 0, payloadLength);
    scratchBits.setPosition(0);
    parsePayload();
    sink.startPacket(timestamp, true);
    sink.consume(data);
    sink.finishPacket();
  }

  private void parseHeader() {
    // The first header byte is ignored; the flags are the top two bits of the second byte.
    scratchBits.skipBits(8);
    hasTimestamp = scratchBits.readBit();
    hasExtension = scratchBits.readBit();
    scratchBits.skipBits(6);
    // The third byte gives the byte count of the optional block that consume reads next, from 0 to
    // 255.
    payloadLength = scratchBits.readBits(8);
  }

  private void parsePayload() {
    // Stays 0 when the timestamp flag is clear.
    timestamp = 0;
    if (hasTimestamp) {
      // Each value is read as 3 + 15 + 15 bits, every part followed by one skipped bit
      scratchBits.skipBits(4);
      // Parts 1, 0 and 5 give (1 << 30) | 5 = 1073741829.
      long pts = (long) scratchBits.readBits(3) << 30;
      scratchBits.skipBits(1);
      pts |= scratchBits.readBits(15) << 15;
      scratchBits.skipBits(1);
      pts |= scratchBits.readBits(15);
      scratchBits.skipBits(1);

      // Only on the first such packet since construction or reset is the second value passed to
      // the adjuster, before pts.
      if (!hasInit && hasExtension) {
        scratchBits.skipBits(4);
        long dts = (long) scratchBits.readBits(3) << 30;
        scratchBits.skipBits(1);
        dts |= scratchBits.readBits(15) << 15;
        scratchBits.skipBits(1);
        dts |= scratchBits.readBits(15);
        scratchBits.skipBits(1);
        
        timestampAdjuster.adjustTsTimestamp(dts);
        hasInit = true;
      }
      timestamp = timestampAdjuster.adjustTsTimestamp(pts);
    }
  }
}
