package com.google.android.exoplayer2;

/**
 * Stand-in for ExoPlayer's FormatHolder (ExoPlayer is not served): receives a format read from a
 * sample queue.
 */
public final class FormatHolder {
    public Format format;
}
