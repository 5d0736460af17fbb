package com.google.android.exoplayer2.audio;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmInitData;
import com.google.android.exoplayer2.util.ParsableBitArray;

/**
 * Stand-in for ExoPlayer's DtsUtil (ExoPlayer is not served): reads the fields of a DTS core frame
 * header (sync word 7F FE 80 01, big-endian).
 */
public final class DtsUtil {

    /** Channels of each AMODE, without the LFE channel. */
    private static final int[] CHANNELS_BY_AMODE = {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};

    /** Sample rate of each SFREQ; -1 is invalid. */
    private static final int[] SAMPLE_RATE_BY_SFREQ = {
            -1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1
    };

    private DtsUtil() {
    }

    /** The format of the frame: channels from AMODE and LFF, sample rate from SFREQ. */
    public static Format parseDtsFormat(byte[] frame, String trackId, String language,
                                        DrmInitData drmInitData) {
        ParsableBitArray bits = new ParsableBitArray(frame);
        bits.setPosition(60);
        int amode = bits.readBits(6);
        int channelCount = amode < CHANNELS_BY_AMODE.length ? CHANNELS_BY_AMODE[amode] : -1;
        int sampleRate = SAMPLE_RATE_BY_SFREQ[bits.readBits(4)];
        // RATE, FixedBit, DYNF, TIMEF, AUXF, HDCD, EXT_AUDIO_ID, EXT_AUDIO and ASPF come before LFF.
        bits.skipBits(15);
        if (bits.readBits(2) != 0 && channelCount != -1) {
            channelCount++;
        }
        return Format.createAudioSampleFormat(trackId, "audio/vnd.dts", null, Format.NO_VALUE,
                Format.NO_VALUE, channelCount, sampleRate, null, drmInitData, 0, language);
    }

    /** Samples in the frame: (NBLKS + 1) blocks of 32. */
    public static int parseDtsAudioSampleCount(byte[] frame) {
        int nblks = ((frame[4] & 0x01) << 6) | ((frame[5] & 0xFC) >> 2);
        return (nblks + 1) * 32;
    }

    /** The frame size in bytes: FSIZE + 1. */
    public static int getDtsFrameSize(byte[] frame) {
        return (((frame[5] & 0x03) << 12) | ((frame[6] & 0xFF) << 4) | ((frame[7] & 0xF0) >> 4)) + 1;
    }
}
