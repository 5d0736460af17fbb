package com.google.android.exoplayer2.metadata.id3;

/**
 * Stand-in for ExoPlayer's Id3Decoder (ExoPlayer is not served); only its frame filter type is
 * used by the app.
 */
public final class Id3Decoder {

    /** Decides from an ID3 frame's id whether the frame is decoded. */
    public interface FramePredicate {
        boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3);
    }

    private Id3Decoder() {
    }
}
