/*
 * Supplies only the track format to WholePacketReader: AC-3 audio with its numeric fields left as
 * Format.NO_VALUE, no codecs or init data, and the language passed at construction.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Reads the AC-3 audio stream of a transport stream (stream types 129 and 135), one sample per PES
 * packet.
 */
final class Ac3AudioReader extends WholePacketReader {
    private final String language;

    Ac3AudioReader(String language) {
        super(1);
        this.language = language;
    }

    @Override
    Format createFormat(String formatId) {
        return Format.createAudioSampleFormat(formatId, "audio/ac3", null, Format.NO_VALUE,
                Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, null, null, 0, language);
    }
}
