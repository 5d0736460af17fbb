/*
 * Produces samples for an MPEG-2 video stream through WholePacketReader. Its own part is the
 * format: MIME type video/mpeg2 with every size, rate and bitrate field left unknown.
 */
package unnamed;

import com.google.android.exoplayer2.Format;

/**
 * Reads an MPEG-2 video stream, one sample per PES packet.
 */
final class MpegVideoReader extends WholePacketReader {

    MpegVideoReader() {
        super(2);
    }

    @Override
    Format createFormat(String formatId) {
        return Format.createVideoSampleFormat(formatId, "video/mpeg2", null, Format.NO_VALUE,
                Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, Format.NO_VALUE, null,
                Format.NO_VALUE, Format.NO_VALUE, null);
    }
}
