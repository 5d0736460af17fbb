/*
 * Holds a factory, a group index and track indices, and builds a TrackSelection for one group of
 * the given TrackGroupArray.
 */
package unnamed;

public final class TrackSelectionSpec {
  public TrackSelectionFactory trackGroup;
  public int groupIndex;
  public int[] tracks;

  public com.google.android.exoplayer2.trackselection.TrackSelection createTrackSelection(com.google.android.exoplayer2.source.TrackGroupArray period) {
    // groupIndex must be a valid index into period.
    return trackGroup.createTrackSelection(period.get(groupIndex), tracks);
  }
}
