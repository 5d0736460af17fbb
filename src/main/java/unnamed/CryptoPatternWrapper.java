package unnamed;

import android.annotation.TargetApi;
import android.media.MediaCodec;

/**
 * Sets the encryption pattern of a {@link MediaCodec.CryptoInfo}, which was
 * added in API 24.
 */
@TargetApi(24)
final class CryptoPatternWrapper {

    private final MediaCodec.CryptoInfo cryptoInfo;
    private final MediaCodec.CryptoInfo.Pattern pattern;

    /**
     * Creates a wrapper for the given {@code cryptoInfo} object.
     *
     * @param cryptoInfo The instance to update.
     */
    CryptoPatternWrapper(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
        pattern = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    final void setPattern(int encryptBlocks, int skipBlocks) {
        pattern.set(encryptBlocks, skipBlocks);
        cryptoInfo.setPattern(pattern);
    }

}
