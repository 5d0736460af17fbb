package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's Allocator (ExoPlayer is not served): hands out allocations of one
 * length and takes them back.
 */
public interface Allocator {

    Allocation allocate();

    void release(Allocation allocation);

    void release(Allocation[] allocations);

    /** Frees the memory of released allocations that are no longer needed. */
    void trim();

    int getIndividualAllocationLength();
}
