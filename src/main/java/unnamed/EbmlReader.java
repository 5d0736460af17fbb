package unnamed;

/**
 * Receives the elements of an EBML (Matroska) stream, as forwarded by {@link ForwardingTrackOutput}.
 */
interface EbmlReader extends EbmlProcessor {
}
