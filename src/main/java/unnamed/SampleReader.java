/*
 * Each NAL unit takes one startNalUnit call, any number of appendToNalUnit calls, then endNalUnit;
 * putSps and putPps must have run before any sample can start. Only the first eight bytes of each
 * unit are kept, enough for the header byte and the start of a slice header. A sample's metadata
 * goes to output only when the next access unit begins, so the last sample stays pending. reset
 * drops it but keeps the parameter sets.
 */
package unnamed;

import com.google.android.exoplayer2.util.NalUnitUtil;
import com.google.android.exoplayer2.util.ParsableBitArray;

/**
 * Groups the NAL units of an H.264 stream into samples (access units) for AvcReader. A sample
 * starts at an access unit delimiter (type 9), or, with detectAccessUnits, at a slice whose
 * first_mb_in_slice is 0. It is a key frame when it holds an IDR slice, or any I slice with
 * allowNonIdrKeyframes. Samples start only once an SPS and a PPS have been seen.
 */
final class SampleReader {
    private final TrackOutput output;
    private final boolean allowNonIdrKeyframes;
    private final boolean detectAccessUnits;
    private final byte[] nalHeader = new byte[8];

    private NalUnitUtil.SpsData sps;
    private NalUnitUtil.PpsData pps;

    private int nalHeaderLength;
    private int nalUnitType;
    private long nalUnitStartPosition;
    private long nalUnitTimeUs;

    private boolean readingSample;
    private long samplePosition;
    private long sampleTimeUs;
    private boolean sampleIsKeyframe;

    SampleReader(TrackOutput output, boolean allowNonIdrKeyframes, boolean detectAccessUnits) {
        this.output = output;
        this.allowNonIdrKeyframes = allowNonIdrKeyframes;
        this.detectAccessUnits = detectAccessUnits;
    }

    void reset() {
        readingSample = false;
        nalUnitType = 0;
        nalHeaderLength = 0;
    }

    /** Whether parameter sets are still wanted after the format is known. */
    boolean needsSpsPps() {
        return detectAccessUnits;
    }

    void putSps(NalUnitUtil.SpsData spsData) {
        sps = spsData;
    }

    void putPps(NalUnitUtil.PpsData ppsData) {
        pps = ppsData;
    }

    /** A NAL unit of the given type starts at the given stream position. */
    void startNalUnit(long position, int type, long timeUs) {
        nalUnitType = type;
        nalUnitStartPosition = position;
        nalUnitTimeUs = timeUs;
        nalHeaderLength = 0;
    }

    /** Bytes of the current NAL unit, from its header byte on. */
    void appendToNalUnit(byte[] data, int offset, int limit) {
        // Copies only what still fits: two calls of 5 bytes each store 5, then 3.
        int length = Math.min(limit - offset, nalHeader.length - nalHeaderLength);
        if (length > 0) {
            System.arraycopy(data, offset, nalHeader, nalHeaderLength, length);
            nalHeaderLength += length;
        }
    }

    /**
     * The current NAL unit ends at position, with bytesWrittenPastPosition bytes already given to
     * the output after it.
     */
    void endNalUnit(long position, int bytesWrittenPastPosition) {
        boolean isSlice = nalUnitType == 1 || nalUnitType == 5;
        // In a slice, the first bit after the header byte is 1 exactly when first_mb_in_slice, an
        // Exp-Golomb code, is 0.
        boolean startsAccessUnit = nalUnitType == 9
                || (detectAccessUnits && isSlice && nalHeaderLength > 1 && (nalHeader[1] & 0x80) != 0);
        if (startsAccessUnit && sps != null && pps != null) {
            if (readingSample) {
                // Example: a sample starting at 1000, with a new delimiter from 1500 to 1506 and 3
                // bytes already past it, gives size 500 and offset 9. The offset counts the output
                // bytes already beyond the sample.
                int size = (int) (nalUnitStartPosition - samplePosition);
                int offset = bytesWrittenPastPosition + (int) (position - nalUnitStartPosition);
                output.sendSampleMetadata(sampleTimeUs, sampleIsKeyframe ? 1 : 0, size, offset, null);
            }
            readingSample = true;
            samplePosition = nalUnitStartPosition;
            sampleTimeUs = nalUnitTimeUs;
            sampleIsKeyframe = false;
        }
        // This runs after a new sample opens, so the unit that starts a sample can also mark it as
        // a key frame.
        if (nalUnitType == 5 || (allowNonIdrKeyframes && nalUnitType == 1 && isIntraSlice())) {
            sampleIsKeyframe = true;
        }
    }

    /** Reads slice_type, the second Exp-Golomb code of the slice header: 2 and 7 are I slices. */
    private boolean isIntraSlice() {
        // All eight bytes are needed before parsing, so a shorter unit never counts as intra.
        if (nalHeaderLength < nalHeader.length) {
            return false;
        }
        ParsableBitArray bits = new ParsableBitArray(nalHeader);
        // Skips the header byte, then reads first_mb_in_slice and discards it.
        bits.setPosition(8);
        readUe(bits);
        int sliceType = readUe(bits);
        return sliceType == 2 || sliceType == 7;
    }

    private static int readUe(ParsableBitArray bits) {
        int leadingZeros = 0;
        // Counts leading zeros, capped at 15; the value is then 2^n - 1 plus the next n bits.
        // Example: bits 00111 give n = 2 and 3 + 3 = 6.
        while (leadingZeros < 15 && !bits.readBit()) {
            leadingZeros++;
        }
        return (1 << leadingZeros) - 1 + (leadingZeros > 0 ? bits.readBits(leadingZeros) : 0);
    }
}
