/*
 * Builds a BandwidthAdaptiveSelection for a track group, handing each one the same bandwidth meter
 * and tuning values. Those values are fixed at construction, either from the short constructor's
 * defaults or from the full one. The factory keeps no per-selection state, so one instance can
 * serve many groups.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

public final class AdaptiveTrackSelectionFactory implements TrackSelectionFactory {

    private final BandwidthMeter bandwidthMeter;
    private final int minBitrate;
    private final int minDurationForQualityIncreaseMs;
    private final int maxDurationForQualityDecreaseMs;
    private final int minDurationToRetainAfterDiscardMs;
    private final float bandwidthFraction;

    public AdaptiveTrackSelectionFactory(BandwidthMeter bandwidthMeter) {
        // Defaults: minimum bitrate 800000, 10000 ms before raising quality, 25000 ms both for
        // lowering quality and for retention after a discard, and a 0.75 bandwidth fraction.
        this(
                bandwidthMeter,
                800000,
                10000,
                25000,
                25000,
                0.75F);
    }


    public AdaptiveTrackSelectionFactory(BandwidthMeter bandwidthMeter, int minBitrate,
                                         int minDurationForQualityIncreaseMs, int maxDurationForQualityDecreaseMs, int minDurationToRetainAfterDiscardMs,
                                         float bandwidthFraction) {
        this.bandwidthMeter = bandwidthMeter;
        this.minBitrate = minBitrate;
        this.minDurationForQualityIncreaseMs = minDurationForQualityIncreaseMs;
        this.maxDurationForQualityDecreaseMs = maxDurationForQualityDecreaseMs;
        this.minDurationToRetainAfterDiscardMs = minDurationToRetainAfterDiscardMs;
        this.bandwidthFraction = bandwidthFraction;
    }



    /**
     * Each call returns a new selection, and the track indices pass through unchanged.
     */
    @Override
    public BandwidthAdaptiveSelection createTrackSelection(TrackGroup group, int... tracks) {
        return new BandwidthAdaptiveSelection(group, tracks, bandwidthMeter, minBitrate,
                minDurationForQualityIncreaseMs, maxDurationForQualityDecreaseMs,
                minDurationToRetainAfterDiscardMs, bandwidthFraction);
    }

}
