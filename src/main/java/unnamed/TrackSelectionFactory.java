/*
 * One method: given a TrackGroup and the chosen track indices, it returns ExoPlayer's
 * TrackSelection for them.
 */
package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.trackselection.TrackSelection;

/**
 * Creates the selection among the given tracks of a track group.
 */
public interface TrackSelectionFactory {
    TrackSelection createTrackSelection(TrackGroup group, int... tracks);
}
