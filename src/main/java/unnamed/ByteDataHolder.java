/*
 * Wraps the bytes in a ParsableByteArray so the reader can parse them from position zero.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableByteArray;

/**
 * The bytes of a WAVE file's format and data, read by {@link PcmAudioReader}.
 */
final class ByteDataHolder {
    final ParsableByteArray data;

    ByteDataHolder(byte[] bytes) {
        this.data = new ParsableByteArray(bytes);
    }
}
