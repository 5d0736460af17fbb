package unnamed;

public final class TrackSelectionSpec {
  public h2Ysf7 trackGroup;
  public int groupIndex;
  public int[] tracks;

  /**
   * Picks from period by groupIndex, then passes tracks unchanged to trackGroup.
   */
  public eoZPdW createTrackSelection(com.google.android.exoplayer2.source.scAutQ period) {
    return trackGroup.createSelection(period.TsCNwL(groupIndex), tracks);
  }
}
