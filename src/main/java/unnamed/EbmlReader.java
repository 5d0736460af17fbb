package unnamed;

/**
 * Receives the elements of an EBML (Matroska) stream, as forwarded by {@link ForwardingEbmlProcessor}.
 */
interface EbmlReader extends EbmlProcessor {
}
