/*
 * Gathers the bytes of NAL units of one target type into a growing array whose first three bytes
 * are always 00 00 01. startNalUnit begins a fill only for the target type, appendToNalUnit copies
 * bytes while filling, and endNalUnit trims the trailing bytes and marks the unit finished. buffer
 * and length are public for reading the result.
 */
package unnamed;

import java.util.Arrays;

/**
 * Collects the bytes of the NAL units of one type, for example the SPS (type 7). The collected unit
 * starts with the start code 00 00 01.
 */
final class NalUnitTargetBuffer {
    private final int targetType;
    private boolean isFilling;
    private boolean isFinished;

    public byte[] buffer;
    public int length;

    NalUnitTargetBuffer(int targetType, int initialCapacity) {
        this.targetType = targetType;
        // The three extra bytes hold the start code. Bytes 0 and 1 are already zero in a new
        // array.
        buffer = new byte[3 + initialCapacity];
        buffer[2] = 1;
    }

    void reset() {
        isFilling = false;
        // length is left as it is; the next startNalUnit sets it back to 3.
        isFinished = false;
    }

    boolean isFinished() {
        return isFinished;
    }

    /** Starts collecting when a unit of the target type starts. */
    void startNalUnit(int type) {
        if (type == targetType) {
            isFilling = true;
            isFinished = false;
            // Starting at 3 keeps the start code and overwrites any earlier unit.
            length = 3;
        }
    }

    void appendToNalUnit(byte[] data, int offset, int limit) {
        if (!isFilling) {
            return;
        }
        int readLength = limit - offset;
        if (buffer.length < length + readLength) {
            // Grows to twice the needed size. For example, length 3, capacity 131 and 200 new
            // bytes give a 406-byte array.
            buffer = Arrays.copyOf(buffer, (length + readLength) * 2);
        }
        System.arraycopy(data, offset, buffer, length, readLength);
        length += readLength;
    }

    /**
     * Ends the unit being collected, dropping the last discardPadding bytes (the start of the next
     * unit's start code). Returns whether a unit of the target type was complete.
     */
    boolean endNalUnit(int discardPadding) {
        if (!isFilling) {
            return false;
        }
        // Only the length shrinks; the dropped bytes stay in the array past length.
        length -= discardPadding;
        isFilling = false;
        isFinished = true;
        return true;
    }
}
