package unnamed;

/**
 * One selection held by an TrackSelectionArray.
 */
public interface TrackSelection {
}
