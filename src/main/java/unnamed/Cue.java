/*
 * Extends the ExoPlayer Cue with start and end times. Text and placement pass unchanged to the
 * base constructor, and the times are kept as final fields.
 */
package unnamed;

import android.text.Layout;

/**
 * A WebVTT cue: subtitle text with its placement, shown from startTime to endTime.
 */
public final class Cue extends com.google.android.exoplayer2.text.Cue {
    public final long startTime;
    public final long endTime;

    public Cue(long startTime, long endTime, CharSequence text, Layout.Alignment textAlignment,
               float line, int lineType, int lineAnchor, float position, int positionAnchor,
               float size) {
        super(text, textAlignment, line, lineType, lineAnchor, position, positionAnchor, size);
        this.startTime = startTime;
        this.endTime = endTime;
    }
}
