package unnamed;

import com.google.android.exoplayer2.util.EhtZt4;
import com.google.android.exoplayer2.util.HgYaWr;

public interface PlaybackSource {

    void bind(HgYaWr input, SampleSource sampleSource, SourceCallback callback);

    void updateState(EhtZt4 preTrackState, boolean resetPosition);

    void release();
}
