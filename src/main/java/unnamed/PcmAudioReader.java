/*
 * Reads audio sample values one at a time from a byte array, taking the bit depth and data size
 * from a fixed header offset.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/** Reads 8, 16 or 4 bit sample values. */
final class PcmAudioReader implements SampleValueReader {

    private final int dataSize;
    private final ParsableByteArray data;

    private final int bitsPerSample;

    // only for 4 bit samples
    private int nibbleCount;
    private int currentByte;

    public PcmAudioReader(ByteDataHolder wav) {
        data = wav.data;

        // Header fields start at byte 12: one unsigned 32-bit value whose low 8 bits give
        // bitsPerSample, followed by the data size.
        data.setPosition(12);

        bitsPerSample = data.readUnsignedIntToInt() & 0xff;
        dataSize = data.readUnsignedIntToInt();
    }

    @Override
    public int getDataSize() {
        return dataSize;
    }

    @Override
    public int readSample() {
        if (bitsPerSample == 8) return data.readUnsignedByte();
        // 16-bit samples come back signed, while 8-bit samples come back unsigned, from 0 to 255.
        if (bitsPerSample == 16) return data.readShort();
        // Any depth other than 8 or 16 takes this path: an even count reads a new byte and returns
        // its high four bits, and an odd count returns the low four bits, so byte 0xA3 yields 10
        // then 3.
        if (nibbleCount++ % 2 == 0) {
            currentByte = data.readUnsignedByte();
            return (currentByte & 0xf0) >> 4;
        }
        return currentByte & 0xf;
    }

    @Override
    public boolean isEnded() {
        return false;
    }

}
