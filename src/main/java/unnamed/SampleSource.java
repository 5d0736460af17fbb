package unnamed;

public interface SampleSource {

    void setSeekMap(SeekMap seekMap);

    void endTracks();

    TrackOutput track(int index, int type);
}
