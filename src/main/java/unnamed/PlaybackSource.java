package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

public interface PlaybackSource {

    void init(TimestampAdjuster input, SampleSource sampleSource, TrackIdGenerator callback);

    void updateState(ParsableByteArray preTrackState, boolean resetPosition);

    void release();
}
