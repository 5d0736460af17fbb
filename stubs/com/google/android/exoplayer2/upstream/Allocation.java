package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's Allocation (ExoPlayer is not served): a piece of a byte array handed out
 * by an {@link Allocator}, starting at offset.
 */
public final class Allocation {

    public final byte[] data;
    private final int offset;

    public Allocation(byte[] data, int offset) {
        this.data = data;
        this.offset = offset;
    }

    /** The index in data of the given offset within this allocation. */
    public int translateOffset(int offset) {
        return this.offset + offset;
    }
}
