/*
 * Immutable record for one stream listed in a PMT; the list and the byte array are kept by
 * reference, not copied.
 */
package unnamed;

import java.util.List;

/**
 * What a PMT says about one elementary stream: its stream type, language, DVB subtitle entries and
 * the raw bytes of its descriptors.
 */
final class EsInfo {
    final int streamType;
    final String language;
    final List<DescriptorEntry> subtitleInfos;
    final byte[] descriptorBytes;

    EsInfo(int streamType, String language, List<DescriptorEntry> subtitleInfos, byte[] descriptorBytes) {
        this.streamType = streamType;
        this.language = language;
        this.subtitleInfos = subtitleInfos;
        this.descriptorBytes = descriptorBytes;
    }
}
