/*
 * Immutable holder collected into EsInfo's subtitleInfos list; the byte array is stored by
 * reference, not copied.
 */
package unnamed;

/**
 * One DVB subtitle entry of a PMT subtitling descriptor: its language, subtitling type and the
 * four bytes of composition and ancillary page ids.
 */
final class DescriptorEntry {
    final String language;
    final int type;
    final byte[] initializationData;

    DescriptorEntry(String language, int type, byte[] initializationData) {
        this.language = language;
        this.type = type;
        this.initializationData = initializationData;
    }
}
