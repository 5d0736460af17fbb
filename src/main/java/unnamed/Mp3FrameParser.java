/*
 * Decodes a 32-bit MPEG audio frame header, held in an int with the sync bits at the top, into
 * sample rate, bitrate, channel count, samples per frame, frame byte length and MIME type.
 * parseFrame validates each field and picks a bitrate from one of the static tables by version and
 * layer. It then writes the results into a caller-supplied instance through setFrame. frameLength
 * repeats the same checks and arithmetic but returns only the length, so the two must be changed
 * together.
 */
package unnamed;

public final class Mp3FrameParser {

    /**
     * Indexed by the two sample-rate bits. Index 3 is rejected before lookup, and versions 2 and 0
     * divide the result by 2 and 4, so 44100 becomes 22050 or 11025.
     */
    private static final int[] sampleRates = { 44100, 48000, 32000 };
    /**
     * Indexed by 3 - layerIndex, so layer bits 3, 2 and 1 map to entries 0, 1 and 2.
     */
    private static final String[] mimeTypes = { "audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg" };

    /**
     * Each table has 14 entries indexed by bitrateIndex - 1, because indices 0 and 15 are rejected
     * first. Values are in kbit/s and are multiplied by 1000 before being stored.
     */
    private static final int[] bitratesLayer1 = {
            32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448
    };

    private static final int[] bitratesLayer2 = {
            32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256
    };

    private static final int[] bitratesLayer3 = {
            32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384
    };

    private static final int[] bitratesLayer2Mpeg2 = {
            32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320
    };

    private static final int[] bitratesLayer3Mpeg2 = {
            8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160
    };

    public int channelMode;
    public int bitrate;
    public int samplesPerFrame;
    public int frameSize;
    public int sampleRate;
    public int mpegVersion;
    public String mimeType;

    /**
     * Returns false and leaves frame untouched when any field is invalid. Example: version 3,
     * layer bits 1, bitrate index 9, rate index 0 and no padding give 128 kbit/s from
     * bitratesLayer2Mpeg2 at 44100 Hz, so the frame is 144000 * 128 / 44100 = 417 bytes after
     * integer division.
     */
    public static boolean parseFrame(int h, Mp3FrameParser frame) {
        // all frame sync bits must be set
        if ((h & 0xFFE00000) != 0xFFE00000) {
            return false;
        }
        int audioVersion = (h >>> 19) & 3;
        if (audioVersion == 1) {
            return false;
        }
        int layerIndex = (h >>> 17) & 3;
        if (layerIndex == 0) {
            return false;
        }
        int bitrateIndex = (h >>> 12) & 0xF;
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return false;
        }
        int sampleRateIndex = (h >>> 10) & 3;
        if (sampleRateIndex == 3) {
            return false;
        }
        int sampleRate = sampleRates[sampleRateIndex];
        if (audioVersion == 2) {
            sampleRate /= 2;
        } else if (audioVersion == 0) {
            sampleRate /= 4;
        }
        int padding = (h >>> 9) & 1;
        int bitrate;
        int frameSize;
        int samplesPerFrame = 1152;
        if (layerIndex == 3) { // layer1
            bitrate = audioVersion == 3 ? bitratesLayer1[bitrateIndex - 1] : bitratesLayer2[bitrateIndex - 1];
            // Layer bits 3 count in 4-byte slots, so padding adds 4 bytes. For example, 32 kbit/s
            // at 32000 Hz gives (12 + 0) * 4 = 48.
            frameSize = (12000 * bitrate / sampleRate + padding) * 4;
            samplesPerFrame = 384;
        } else { // layer2, layer3
            if (audioVersion == 3) {
                bitrate = layerIndex == 2 ? bitratesLayer3[bitrateIndex - 1] : bitratesLayer2Mpeg2[bitrateIndex - 1];
                frameSize = 144000 * bitrate / sampleRate + padding;
            } else {
                bitrate = bitratesLayer3Mpeg2[bitrateIndex - 1];
                // Versions 2 and 0 with layer bits 1 hold 576 samples, so their length below uses
                // 72000 instead of 144000.
                if (layerIndex == 1) {
                    samplesPerFrame = 576;
                }
                frameSize = (layerIndex == 1 ? 72000 : 144000) * bitrate / sampleRate + padding;
            }
        }
        int channelMode = (h >> 6) & 3;
        // Mode 3 is stored as one channel, and every other mode is stored as two.
        channelMode = channelMode == 3 ? 1 : 2;
        bitrate *= 1000;
        frame.setFrame(audioVersion, mimeTypes[3 - layerIndex], frameSize, sampleRate, channelMode, bitrate, samplesPerFrame);
        return true;
    }

    /**
     * Returns -1 for any header that parseFrame would reject, otherwise the same frameSize it
     * would store.
     */
    public static int frameLength(int h) {
        if ((h & 0xFFE00000) != 0xFFE00000) {
            return -1;
        }
        int audioVersion = (h >>> 19) & 3;
        if (audioVersion == 1) {
            return -1;
        }
        int layerIndex = (h >>> 17) & 3;
        if (layerIndex == 0) {
            return -1;
        }
        int bitrateIndex = (h >>> 12) & 0xF;
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return -1;
        }
        int sampleRateIndex = (h >>> 10) & 3;
        if (sampleRateIndex == 3) {
            return -1;
        }
        int sampleRate = sampleRates[sampleRateIndex];
        if (audioVersion == 2) {
            sampleRate /= 2;
        } else if (audioVersion == 0) {
            sampleRate /= 4;
        }
        int padding = (h >>> 9) & 1;
        int bitrate;
        int frameSize;
        if (layerIndex == 3) { // layer1
            bitrate = audioVersion == 3 ? bitratesLayer1[bitrateIndex - 1] : bitratesLayer2[bitrateIndex - 1];
            frameSize = (12000 * bitrate / sampleRate + padding) * 4;
        } else { // layer2, layer3
            if (audioVersion == 3) {
                bitrate = layerIndex == 2 ? bitratesLayer3[bitrateIndex - 1] : bitratesLayer2Mpeg2[bitrateIndex - 1];
                frameSize = 144000 * bitrate / sampleRate + padding;
            } else {
                bitrate = bitratesLayer3Mpeg2[bitrateIndex - 1];
                frameSize = (layerIndex == 1 ? 72000 : 144000) * bitrate / sampleRate + padding;
            }
        }
        return frameSize;
    }

    /**
     * Writes all seven public fields together, and is called only after parseFrame has validated
     * the header.
     */
    private void setFrame(int mpegVersion, String mimeType, int frameSize, int sampleRate, int channelMode, int bitrate, int samplesPerFrame) {
        this.mpegVersion = mpegVersion;
        this.mimeType = mimeType;
        this.frameSize = frameSize;
        this.sampleRate = sampleRate;
        this.channelMode = channelMode;
        this.bitrate = bitrate;
        this.samplesPerFrame = samplesPerFrame;
    }
}
