package unnamed;

public final class TrackSelectionSpec {
  public TrackSelectionFactory factory;
  public int groupIndex;
  public int[] tracks;

  /**
   * Picks from trackGroups by groupIndex, then passes tracks unchanged to factory.
   */
  public com.google.android.exoplayer2.trackselection.TrackSelection createTrackSelection(com.google.android.exoplayer2.source.TrackGroupArray trackGroups) {
    return factory.createTrackSelection(trackGroups.get(groupIndex), tracks);
  }
}
