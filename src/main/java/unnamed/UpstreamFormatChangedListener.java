package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Told when the format written into a {@link SampleQueue} changes.
 */
public interface UpstreamFormatChangedListener {
    void onUpstreamFormatChanged(Format format);
}
