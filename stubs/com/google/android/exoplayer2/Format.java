/*
 * Keeps only some of the fields of ExoPlayer's Format (there is no containerMimeType or metadata,
 * for example). They are set only through the static factories, since the constructor is private;
 * each factory fills the fields of one kind of track and passes NO_VALUE for the rest. Unlike
 * ExoPlayer's class, it overrides neither equals nor hashCode, so two formats with equal fields
 * still compare by identity, and it is not Parcelable.
 */
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.drm.DrmInitData;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for ExoPlayer's Format (ExoPlayer is not served): the description of a media track.
 * Unknown numbers are -1 (NO_VALUE); subsampleOffsetUs is Long.MAX_VALUE when timestamps are
 * relative to the sample.
 */
public final class Format {

    public static final int NO_VALUE = -1;
    public static final long OFFSET_SAMPLE_RELATIVE = Long.MAX_VALUE;

    public final String id;
    public final String sampleMimeType;
    public final String codecs;
    public final int bitrate;
    public final int maxInputSize;
    public final int width;
    public final int height;
    public final float frameRate;
    public final int rotationDegrees;
    public final float pixelWidthHeightRatio;
    public final int channelCount;
    public final int sampleRate;
    public final int selectionFlags;
    public final String language;
    public final int accessibilityChannel;
    public final long subsampleOffsetUs;
    public final List<byte[]> initializationData;
    public final DrmInitData drmInitData;

    public static Format createVideoSampleFormat(String id, String sampleMimeType, String codecs,
            int bitrate, int maxInputSize, int width, int height, float frameRate,
            List<byte[]> initializationData, int rotationDegrees, float pixelWidthHeightRatio,
            DrmInitData drmInitData) {
        return new Format(id, sampleMimeType, codecs, bitrate, maxInputSize, width, height,
                frameRate, rotationDegrees, pixelWidthHeightRatio, NO_VALUE, NO_VALUE, 0, null,
                NO_VALUE, OFFSET_SAMPLE_RELATIVE, initializationData, drmInitData);
    }

    public static Format createAudioSampleFormat(String id, String sampleMimeType, String codecs,
            int bitrate, int maxInputSize, int channelCount, int sampleRate,
            List<byte[]> initializationData, DrmInitData drmInitData, int selectionFlags,
            String language) {
        return new Format(id, sampleMimeType, codecs, bitrate, maxInputSize, NO_VALUE, NO_VALUE,
                NO_VALUE, NO_VALUE, NO_VALUE, channelCount, sampleRate, selectionFlags, language,
                NO_VALUE, OFFSET_SAMPLE_RELATIVE, initializationData, drmInitData);
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, String codecs,
            int bitrate, int selectionFlags, String language, DrmInitData drmInitData) {
        return createTextSampleFormat(id, sampleMimeType, codecs, bitrate, selectionFlags, language,
                NO_VALUE, drmInitData);
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, String codecs,
            int bitrate, int selectionFlags, String language, int accessibilityChannel,
            DrmInitData drmInitData) {
        return new Format(id, sampleMimeType, codecs, bitrate, NO_VALUE, NO_VALUE, NO_VALUE,
                NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE, selectionFlags, language,
                accessibilityChannel, OFFSET_SAMPLE_RELATIVE, null, drmInitData);
    }

    /** A format with no media specific fields, such as metadata. */
    public static Format createSampleFormat(String id, String sampleMimeType, String codecs,
            int bitrate, DrmInitData drmInitData) {
        return new Format(id, sampleMimeType, codecs, bitrate, NO_VALUE, NO_VALUE, NO_VALUE,
                NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE, NO_VALUE, 0, null, NO_VALUE,
                OFFSET_SAMPLE_RELATIVE, null, drmInitData);
    }

    private Format(String id, String sampleMimeType, String codecs, int bitrate, int maxInputSize,
            int width, int height, float frameRate, int rotationDegrees,
            float pixelWidthHeightRatio, int channelCount, int sampleRate, int selectionFlags,
            String language, int accessibilityChannel, long subsampleOffsetUs,
            List<byte[]> initializationData, DrmInitData drmInitData) {
        this.id = id;
        this.sampleMimeType = sampleMimeType;
        this.codecs = codecs;
        this.bitrate = bitrate;
        this.maxInputSize = maxInputSize;
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.rotationDegrees = rotationDegrees;
        this.pixelWidthHeightRatio = pixelWidthHeightRatio;
        this.channelCount = channelCount;
        this.sampleRate = sampleRate;
        this.selectionFlags = selectionFlags;
        this.language = language;
        this.accessibilityChannel = accessibilityChannel;
        this.subsampleOffsetUs = subsampleOffsetUs;
        this.initializationData = initializationData == null
                ? Collections.<byte[]>emptyList() : initializationData;
        this.drmInitData = drmInitData;
    }

    public Format copyWithSubsampleOffsetUs(long subsampleOffsetUs) {
        return new Format(id, sampleMimeType, codecs, bitrate, maxInputSize, width, height,
                frameRate, rotationDegrees, pixelWidthHeightRatio, channelCount, sampleRate,
                selectionFlags, language, accessibilityChannel, subsampleOffsetUs,
                initializationData, drmInitData);
    }

    @Override
    public String toString() {
        return "Format(" + id + ", " + sampleMimeType + ", " + bitrate + ", " + width + "x" + height
                + ", " + channelCount + "ch, " + sampleRate + "Hz, " + language + ")";
    }
}
