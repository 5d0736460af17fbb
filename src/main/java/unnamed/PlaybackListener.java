package unnamed;

import com.google.android.exoplayer2.util.EhtZt4;

public interface PlaybackListener {
    void onSeek(long sourcePosition, boolean didStarve);
    void onStop();
    void onReset();
    void onTrackChanged(EhtZt4 track);
    void onSourceReady(SampleSource source, SourceInfo info);
}
