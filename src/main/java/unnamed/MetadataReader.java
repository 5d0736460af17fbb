/*
 * Supplies an application/id3 sample format to WholePacketReader, with only the id and the type
 * set.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Reads the ID3 metadata stream of a transport stream, one ID3 tag per PES packet.
 */
final class MetadataReader extends WholePacketReader {

    MetadataReader() {
        super(4);
    }

    @Override
    Format createFormat(String formatId) {
        return Format.createSampleFormat(formatId, "application/id3", null, Format.NO_VALUE, null);
    }
}
