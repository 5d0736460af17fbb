/*
 * Picks a track on every call from the meter's current estimate alone, so the choice can change
 * between any two calls. tracks holds indexes into group, and the returned value is one of those
 * indexes, not a position in tracks.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.upstream.BandwidthMeter;

/**
 * Selects, among the given tracks, the one of highest bitrate that fits in bandwidthFraction of the
 * measured bandwidth, or in maxInitialBitrate while nothing has been measured; the lowest when none
 * fits. The buffered-duration limits are not applied: no buffer state reaches this selection.
 */
final class BandwidthAdaptiveSelection implements TrackSelection {
    private final TrackGroup group;
    private final int[] tracks;
    private final BandwidthMeter bandwidthMeter;
    private final int maxInitialBitrate;
    private final float bandwidthFraction;

    BandwidthAdaptiveSelection(TrackGroup group, int[] tracks, BandwidthMeter bandwidthMeter,
                               int maxInitialBitrate, long minDurationForQualityIncreaseMs,
                               long maxDurationForQualityDecreaseMs,
                               long minDurationToRetainAfterDiscardMs, float bandwidthFraction) {
        this.group = group;
        this.tracks = tracks;
        this.bandwidthMeter = bandwidthMeter;
        this.maxInitialBitrate = maxInitialBitrate;
        this.bandwidthFraction = bandwidthFraction;
    }

    @Override
    public int getSelectedIndex() {
        long bitrateEstimate = bandwidthMeter.getBitrateEstimate();
        // -1 means no estimate yet. Example: an estimate of 2,000,000 with a fraction of 0.75
        // gives 1,500,000, so tracks of 800,000 and 1,800,000 select the 800,000 one.
        long effectiveBitrate = bitrateEstimate == -1
                ? maxInitialBitrate : (long) (bitrateEstimate * bandwidthFraction);
        int best = -1;
        int lowest = -1;
        for (int track : tracks) {
            int bitrate = group.getFormat(track).bitrate;
            // On a tie the track listed first is kept, because only a strictly higher bitrate
            // replaces best.
            if (bitrate <= effectiveBitrate && (best == -1 || bitrate > group.getFormat(best).bitrate)) {
                best = track;
            }
            if (lowest == -1 || bitrate < group.getFormat(lowest).bitrate) {
                lowest = track;
            }
        }
        // With an empty tracks array both stay -1, and -1 is returned.
        return best != -1 ? best : lowest;
    }
}
