package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's BandwidthMeter (ExoPlayer is not served): the measured download speed.
 */
public interface BandwidthMeter {

    /** The estimated bitrate in bits per second, or -1 when nothing has been measured. */
    long getBitrateEstimate();
}
