/*
 * Each compute method mirrors a write method, so ProtobufMessage can know a length before writing
 * the bytes it covers. Varints are written seven bits per byte, lowest bits first, with the high
 * bit set on every byte except the last.
 */
package com.crashlytics.android.core;

import java.io.Flushable;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes protobuf wire format to a stream: field tags, varints and length-delimited bytes. The
 * compute methods give the number of bytes the matching write method emits.
 */
final class CodedOutputStream implements Flushable
{
    static final int WIRETYPE_VARINT = 0;
    static final int WIRETYPE_LENGTH_DELIMITED = 2;
    private final OutputStream output;
    
    CodedOutputStream(final OutputStream output) {
        this.output = output;
    }
    
    static int computeTagSize(final int fieldNumber) {
        // The tag packs the field number above three wire-type bits. Field 15 gives 120, one byte;
        // field 16 gives 128, two bytes.
        return computeRawVarint64Size(fieldNumber << 3);
    }
    
    /**
     * Negative values take ten bytes, as they are written sign-extended.
     */
    static int computeRawVarint64Size(long value) {
        int size = 1;
        // For example, 300 has bits above the low seven, so after one shift it is 2 and the size
        // is 2.
        while ((value & ~0x7FL) != 0) {
            // The unsigned shift pulls in zeros, so even a negative value reaches zero and the
            // loop ends.
            value >>>= 7;
            ++size;
        }
        return size;
    }
    
    static int computeBytesSize(final int fieldNumber, final ByteString value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value.size()) + value.size();
    }
    
    static int computeLongSize(final int fieldNumber, final long value) {
        return computeTagSize(fieldNumber) + computeRawVarint64Size(value);
    }
    
    void writeTag(final int fieldNumber, final int wireType) throws IOException {
        // For example, field 5 with wire type 2 gives (5 << 3) | 2 = 42, which is one byte.
        this.writeRawVarint64(fieldNumber << 3 | wireType);
    }
    
    void writeRawVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            // For example, 300 is written as 0xAC (low seven bits 44 plus the continuation bit),
            // then 0x02.
            this.output.write((int)(value & 0x7F) | 0x80);
            value >>>= 7;
        }
        this.output.write((int)value);
    }
    
    void writeRawBytes(final byte[] bytes) throws IOException {
        this.output.write(bytes);
    }
    
    void writeBytes(final int fieldNumber, final ByteString value) throws IOException {
        this.writeTag(fieldNumber, WIRETYPE_LENGTH_DELIMITED);
        // The length prefix is the byte count of the value, not the number of characters.
        this.writeRawVarint64(value.size());
        final byte[] bytes = new byte[value.size()];
        value.copyTo(bytes, 0, 0, bytes.length);
        this.writeRawBytes(bytes);
    }
    
    void writeString(final int fieldNumber, final String value) throws IOException {
        this.writeBytes(fieldNumber, ByteString.copyFromUtf8(value));
    }
    
    void writeLong(final int fieldNumber, final long value) throws IOException {
        this.writeTag(fieldNumber, WIRETYPE_VARINT);
        this.writeRawVarint64(value);
    }
    
    void writeBool(final int fieldNumber, final boolean value) throws IOException {
        // true is written as varint 1 and false as 0, each taking one byte after the tag.
        this.writeLong(fieldNumber, value ? 1 : 0);
    }
    
    @Override
    public void flush() throws IOException {
        this.output.flush();
    }
}
