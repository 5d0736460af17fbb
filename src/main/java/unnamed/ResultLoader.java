/*
 * A single method; what an unknown tag yields depends on the implementation.
 */
package unnamed;

/**
 * Gives the loaded item kept under a tag.
 */
public interface ResultLoader {
    AdItem loadItem(String tag);
}
