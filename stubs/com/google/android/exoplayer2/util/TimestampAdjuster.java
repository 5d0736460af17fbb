package com.google.android.exoplayer2.util;

/**
 * Stand-in for ExoPlayer's TimestampAdjuster (ExoPlayer is not served): turns 90 kHz MPEG-TS
 * timestamps into microseconds that start at firstSampleTimestampUs, following the 33-bit
 * wrap-around.
 */
public final class TimestampAdjuster {

    private static final long MAX_PTS_PLUS_ONE = 0x200000000L;

    private final long firstSampleTimestampUs;
    private long timestampOffsetUs = -9223372036854775807L;
    private long lastSampleTimestamp = -9223372036854775807L;

    public TimestampAdjuster(long firstSampleTimestampUs) {
        this.firstSampleTimestampUs = firstSampleTimestampUs;
    }

    public long getFirstSampleTimestampUs() {
        return firstSampleTimestampUs;
    }

    /** Adjusts a 90 kHz timestamp, choosing the 33-bit wrap closest to the last one seen. */
    public long adjustTsTimestamp(long pts) {
        if (lastSampleTimestamp != -9223372036854775807L) {
            long lastPts = (lastSampleTimestamp * 90000) / 1000000;
            long closestWrapCount = (lastPts + (MAX_PTS_PLUS_ONE / 2)) / MAX_PTS_PLUS_ONE;
            long ptsWrapBelow = pts + (MAX_PTS_PLUS_ONE * (closestWrapCount - 1));
            long ptsWrapAbove = pts + (MAX_PTS_PLUS_ONE * closestWrapCount);
            pts = Math.abs(ptsWrapBelow - lastPts) < Math.abs(ptsWrapAbove - lastPts)
                    ? ptsWrapBelow : ptsWrapAbove;
        }
        return adjustSampleTimestamp(pts * 1000000 / 90000);
    }

    /** Adjusts a timestamp in microseconds; the first one seen maps to firstSampleTimestampUs. */
    private long adjustSampleTimestamp(long timeUs) {
        // Unlike ExoPlayer's, this stub has no do-not-offset value and does not pass an unset
        // input through unchanged: the first sample always fixes the offset.
        if (timestampOffsetUs == -9223372036854775807L) {
            timestampOffsetUs = firstSampleTimestampUs - timeUs;
        }
        lastSampleTimestamp = timeUs;
        return timeUs + timestampOffsetUs;
    }
}
