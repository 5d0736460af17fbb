/*
 * Immutable wrapper around a byte array that can be built from a slice of another array or from a
 * string's UTF-8 bytes, copied out again, compared by content and read back as a stream. Both
 * factory methods put the bytes in a fresh array. newInput wraps the internal array directly, but
 * the stream only lets callers read it.
 */
package com.crashlytics.android.core;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

final class ByteString
{
    public static final ByteString EMPTY;
    private final byte[] bytes;
    /**
     * Cached hash code; volatile so a value computed on one thread is seen by others. Zero means
     * not yet computed.
     */
    private volatile int hash;
    
    static {
        EMPTY = new ByteString(new byte[0]);
    }
    
    private ByteString(final byte[] bytes) {
        this.hash = 0;
        this.bytes = bytes;
    }
    
    public int size() {
        return this.bytes.length;
    }
    
    /**
     * Copies size bytes starting at offset; arraycopy throws IndexOutOfBoundsException if the
     * range runs past the end of the source.
     */
    public static ByteString copyFrom(final byte[] source, final int offset, final int size) {
        final byte[] copy = new byte[size];
        System.arraycopy(source, offset, copy, 0, size);
        return new ByteString(copy);
    }
    
    /**
     * UTF-8 is a charset every Java platform must support, so the checked exception is wrapped
     * instead of declared.
     */
    public static ByteString copyFromUtf8(final String s) {
        try {
            return new ByteString(s.getBytes("UTF-8"));
        }
        catch (UnsupportedEncodingException cause) {
            throw new RuntimeException("UTF-8 not supported.", cause);
        }
    }
    
    /**
     * sourceOffset indexes this string's bytes and targetOffset indexes the target array.
     */
    public void copyTo(final byte[] target, final int sourceOffset, final int targetOffset, final int size) {
        System.arraycopy(this.bytes, sourceOffset, target, targetOffset, size);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ByteString)) {
            return false;
        }
        final ByteString byteString = (ByteString)o;
        // Arrays of different length are unequal without any byte comparison.
        final int length = this.bytes.length;
        if (length != byteString.bytes.length) {
            return false;
        }
        final byte[] bytes = this.bytes;
        final byte[] bytes2 = byteString.bytes;
        for (int i = 0; i < length; ++i) {
            if (bytes[i] != bytes2[i]) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public int hashCode() {
        int hash = this.hash;
        if (hash == 0) {
            final byte[] bytes = this.bytes;
            final int length = this.bytes.length;
            // The hash is seeded with the length and folds in each byte as hash*31+b, so the bytes
            // {1,2} give (2*31+1)*31+2 = 1955.
            hash = length;
            for (int i = 0; i < length; ++i) {
                hash = hash * 31 + bytes[i];
            }
            // zero marks a hash that has not been computed yet
            if (hash == 0) {
                hash = 1;
            }
            this.hash = hash;
        }
        return hash;
    }
    
    public InputStream newInput() {
        return new ByteArrayInputStream(this.bytes);
    }
}
