package com.google.android.exoplayer2.util;

/**
 * Stand-in for ExoPlayer's ParsableBitArray (ExoPlayer is not served): reads big-endian bit
 * fields from a byte array.
 */
public final class ParsableBitArray {

    public byte[] data;

    /**
     * Only a bit position is kept here; ExoPlayer's class also tracks a byte limit, which this
     * stub lacks.
     */
    private int bitPosition;

    public ParsableBitArray(byte[] data) {
        this.data = data;
    }

    public void reset(byte[] data) {
        this.data = data;
        bitPosition = 0;
    }

    public int getPosition() {
        return bitPosition;
    }

    public void setPosition(int position) {
        bitPosition = position;
    }

    public void skipBits(int numBits) {
        bitPosition += numBits;
    }

    public boolean readBit() {
        return readBits(1) == 1;
    }

    /** Reads up to 32 bits as an int. */
    public int readBits(int numBits) {
        int result = 0;
        for (int i = 0; i < numBits; i++) {
            int bit = (data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1;
            result = (result << 1) | bit;
            bitPosition++;
        }
        return result;
    }
}
