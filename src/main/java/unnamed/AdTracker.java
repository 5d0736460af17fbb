package unnamed;

/**
 * A part of an ad request config (com.dalralor.ness.data.AdConfig) that no code here fills in.
 */
public interface AdTracker {
}
