package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer's TrackSelection (ExoPlayer is not served): the choice of one track of a
 * track group.
 */
public interface TrackSelection {

    /** The index in the track group of the track to play now. */
    int getSelectedIndex();
}
