/*
 * Supplies the format of an H.265 track to WholePacketReader: only the id and the video/hevc type
 * are set, and every other field of the format is left as NO_VALUE or null.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Reads an H.265 video stream, one sample per PES packet. The captions in its SEI messages are not
 * read, so the given reader for them stays unused.
 */
final class HevcReader extends WholePacketReader {

    HevcReader(UserDataReader userDataReader) {
        super(2);
    }

    @Override
    Format createFormat(String formatId) {
        return Format.createVideoSampleFormat(formatId, "video/hevc", null, Format.NO_VALUE,
                Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, null,
                Format.NO_VALUE, Format.NO_VALUE, null);
    }
}
