/*
 * Compresses a byte array with variable-width LZW and writes it to an OutputStream. writeHeader is
 * the entry point: it writes the minimum code size, calls encode, then writes a zero byte. encode
 * looks up each prefix-plus-byte pair in an open-addressed hash table and emits the prefix's code
 * when the pair is new; writeCode packs codes into bytes low bit first, and writeByte groups bytes
 * into length-prefixed blocks. These methods share their state through fields.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

class LzwEncoder {
    int bufferIndex;
    int eofCode;
    int codeSize;
    int initCodeSize;
    private int remainingInput;
    private int inputPos;
    int clearCode;
    int maxCode;
    /**
     * Codes grow to at most 12 bits, so tableLimit is 4096.
     */
    int maxBits = 12;
    int tableLimit = 1 << maxBits;
    /**
     * hashKeys holds each slot's packed key, or -1 when empty; hashCodes holds the code assigned
     * at the same slot.
     */
    int[] hashKeys = new int[5003];
    int[] hashCodes = new int[5003];
    int hashSize = 5003;
    int freeCode = 0;
    boolean clearPending = false;
    int bitBuffer = 0;
    int bitCount = 0;
    /**
     * bitMasks[n] keeps the low n bits; writeCode uses it to drop bits already written.
     */
    int[] bitMasks = new int[]{0, 1, 3, 7, 15, 31, 63, 127, 255, 511, 1023, 2047, 4095, 8191, 16383, 32767, 65535};
    byte[] accumBuffer = new byte[256];
    private int inputLength;
    private int elementSize;
    private byte[] inputData;
    private int minCodeSize;

    LzwEncoder(int inputLength, int elementSize, byte[] inputData, int minCodeSize) {
        this.inputLength = inputLength;
        this.elementSize = elementSize;
        this.inputData = inputData;
        // Values below 2 are raised, so 1 becomes 2.
        this.minCodeSize = Math.max(2, minCodeSize);
    }

    void writeByte(byte b, OutputStream stream) throws IOException {
        this.accumBuffer[this.bufferIndex++] = b;
        // Flushing at 254 bytes keeps every block's length within its one prefix byte.
        if (this.bufferIndex >= 254) {
            flushBuffer(stream);
        }

    }

    /**
     * Resets a full dictionary: slots are emptied, codes restart after the clear and end codes,
     * and the clear code goes out at the current width before clearPending makes writeCode return
     * to the starting width.
     */
    void finish(OutputStream stream) throws IOException {
        this.clearTable(this.hashSize);
        this.freeCode = this.clearCode + 2;
        this.clearPending = true;
        this.writeCode(this.clearCode, stream);
    }

    void clearTable(int count) {
        int index = 0;

        while (index < count) {
            this.hashKeys[index++] = -1;
        }

    }

    void encode(int initCodeSize, OutputStream stream) throws IOException {
        this.initCodeSize = initCodeSize;
        int shiftCount = 0;
        this.clearPending = false;
        this.codeSize = this.initCodeSize;
        this.maxCode = this.maxCodeFor(this.codeSize);
        // With minCodeSize 8, writeHeader passes 9, giving clear code 256, end code 257, first
        // free code 258 and maxCode 511.
        this.clearCode = 1 << initCodeSize - 1;
        this.eofCode = this.clearCode + 1;
        this.freeCode = this.clearCode + 2;
        this.bufferIndex = 0;
        int prefix = this.readByte();

        // Starting at 5003 the loop doubles four times before reaching 65536, so hashShift is 4
        // and (c << 4) ^ prefix stays below 4096, inside the table.
        for (int loopSize = this.hashSize; loopSize < 65536; loopSize *= 2) {
            ++shiftCount;
        }

        int hashShift = 8 - shiftCount;
        int tableSize = this.hashSize;
        this.clearTable(tableSize);
        this.writeCode(this.clearCode, stream);

        nextByte:
        while (true) {
            int c = this.readByte();
            if (c == -1) {
                break;
            }

            int fcode = (c << this.maxBits) + prefix;
            int hashIndex = c << hashShift ^ prefix;
            if (this.hashKeys[hashIndex] == fcode) {
                prefix = this.hashCodes[hashIndex];
                continue;
            }

            // Secondary probing through the hash table on collision
            if (this.hashKeys[hashIndex] >= 0) {
                // Probes backwards by a step fixed by the first slot, wrapping at the table size,
                // until a match or an empty slot.
                int disp = tableSize - hashIndex;
                if (hashIndex == 0) {
                    disp = 1;
                }

                do {
                    hashIndex -= disp;
                    if (hashIndex < 0) {
                        hashIndex += tableSize;
                    }

                    if (this.hashKeys[hashIndex] == fcode) {
                        prefix = this.hashCodes[hashIndex];
                        continue nextByte;
                    }
                } while (this.hashKeys[hashIndex] >= 0);
            }

            this.writeCode(prefix, stream);
            // The empty slot found by probing gets the next code; once 4096 codes exist the table
            // is reset instead.
            if (this.freeCode < this.tableLimit) {
                this.hashCodes[hashIndex] = this.freeCode++;
                this.hashKeys[hashIndex] = fcode;
            } else {
                this.finish(stream);
            }

            prefix = c;
        }

        this.writeCode(prefix, stream);
        this.writeCode(this.eofCode, stream);
    }

    void writeHeader(OutputStream stream) throws IOException {
        stream.write(this.minCodeSize);
        // inputData must hold at least inputLength times elementSize bytes, because readByte does
        // not check the array bounds.
        this.remainingInput = this.inputLength * this.elementSize;
        this.inputPos = 0;
        this.encode(this.minCodeSize + 1, stream);
        stream.write(0);
    }

    void flushBuffer(OutputStream stream) throws IOException {
        if (this.bufferIndex > 0) {
            stream.write(this.bufferIndex);
            stream.write(this.accumBuffer, 0, this.bufferIndex);
            this.bufferIndex = 0;
        }
    }

    private int readByte() {
        if (this.remainingInput == 0) {
            return -1;
        } else {
            --this.remainingInput;
            return this.inputData[this.inputPos++] & 255;
        }
    }

    void writeCode(int code, OutputStream stream) throws IOException {
        // Only the pending bitCount bits are kept; the new code is placed above them.
        this.bitBuffer &= this.bitMasks[this.bitCount];
        if (this.bitCount > 0) {
            this.bitBuffer |= code << this.bitCount;
        } else {
            this.bitBuffer = code;
        }

        this.bitCount += this.codeSize;

        while (this.bitCount >= 8) {
            this.writeByte((byte) (this.bitBuffer & 255), stream);
            this.bitBuffer >>= 8;
            this.bitCount -= 8;
        }

        // The width grows by one bit when freeCode passes maxCode; at 12 bits maxCode becomes
        // 4096, which freeCode never exceeds, so growth stops there.
        if (this.freeCode > this.maxCode || this.clearPending) {
            if (this.clearPending) {
                this.maxCode = this.maxCodeFor(this.codeSize = this.initCodeSize);
                this.clearPending = false;
            } else {
                ++this.codeSize;
                if (this.codeSize == this.maxBits) {
                    this.maxCode = this.tableLimit;
                } else {
                    this.maxCode = this.maxCodeFor(this.codeSize);
                }
            }
        }

        // After the end code, leftover bits go out as one final partial byte and the open block is
        // flushed.
        if (code == this.eofCode) {
            while (this.bitCount > 0) {
                this.writeByte((byte) (this.bitBuffer & 255), stream);
                this.bitBuffer >>= 8;
                this.bitCount -= 8;
            }

            this.flushBuffer(stream);
        }
    }

    final int maxCodeFor(int bits) {
        return (1 << bits) - 1;
    }
}
