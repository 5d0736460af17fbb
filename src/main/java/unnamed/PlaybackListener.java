/*
 * Callbacks for playback events: seeking, stop, reset, track changes and a source becoming ready.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

public interface PlaybackListener {
    void onSeek(long sourcePosition, boolean didStarve);
    void onStop();
    void onReset();
    void onTrackChanged(ParsableByteArray track);
    void onSourceReady(ExtractorOutput source, TrackIdGenerator info);
}
