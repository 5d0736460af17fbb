package unnamed;

/**
 * One selection held by an ItemSet.
 */
public interface TrackSelection {
}
