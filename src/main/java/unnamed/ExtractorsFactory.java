/*
 * Supplies the candidate Extractor array in one call.
 */
package unnamed;

/**
 * Creates new instances of the extractors an input may be read with.
 */
public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
