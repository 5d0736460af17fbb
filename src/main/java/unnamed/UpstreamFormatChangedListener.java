/*
 * Single-method callback; each change passes the new Format as the argument.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Told when the format written into a {@link DefaultTrackOutput} changes.
 */
public interface UpstreamFormatChangedListener {
    void onUpstreamFormatChanged(Format format);
}
