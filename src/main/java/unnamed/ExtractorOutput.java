/*
 * An extractor's sink: track opens an output per index and type, alongside endTracks and
 * setSeekMap.
 */
package unnamed;

public interface ExtractorOutput {

    void setSeekMap(SeekMap seekMap);

    void endTracks();

    TrackOutput track(int index, int type);
}
