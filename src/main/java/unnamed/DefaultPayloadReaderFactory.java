/*
 * Maps each transport-stream elementary stream type to a reader. Most readers are wrapped in a
 * PesReader and type 134 in a SectionReader, while unknown or switched-off types get null. Bits of
 * flags turn off single readers (2, 4, 16) or fix the caption format list (32). The AVC and HEVC
 * readers get a UserDataReader whose caption formats come from that list or from the stream's
 * descriptors.
 */
package unnamed;

import android.util.SparseArray;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultPayloadReaderFactory implements PayloadReaderFactory {

    /**
     * A bit set read through hasFlag; bits 1 and 8 are only passed on to AvcReader.
     */
    private final int flags;
    private final List<Format> formats;

    public DefaultPayloadReaderFactory() {
        this(0);
    }

    /**
     * @param flags Flags that control the creation of the ES readers.
     */
    public DefaultPayloadReaderFactory(int flags) {
        this(flags, Collections.emptyList());
    }

    /**
     * @param flags   Flags that control the creation of the ES readers.
     * @param formats List of caption formats; used as given when flag 32 is set, otherwise
     *                an empty list is replaced by a single CEA-608 format.
     */
    public DefaultPayloadReaderFactory(int flags, List<Format> formats) {
        this.flags = flags;
        // With flag 32 the given list is kept even when it is empty, so no default caption format
        // is added.
        if (hasFlag(32) || !formats.isEmpty()) {
            this.formats = formats;
        } else {
            this.formats = Collections.singletonList(Format.createTextSampleFormat(null, "application/cea-608", null, -1, 0,
                    null, null));
        }
    }

    @Override
    public SparseArray<TsPayloadReader> getEntries() {
        return new SparseArray<>();
    }

    @Override
    public TsPayloadReader getOrCreate(int id, EsInfo esInfo) {
        // id is the stream type of the elementary stream
        switch (id) {
            case 2:
                return new PesReader(new MpegVideoReader());
            case 3:
            case 4:
                return new PesReader(new MpegAudioReader(esInfo.language));
            // Null means the stream gets no reader; flag 2 does this here, and flags 4 and 16 do
            // the same for types 27 and 134.
            case 15:
                return !hasFlag(2)
                        ? new PesReader(new AdtsReader(false, esInfo.language)) : null;
            case 21:
                return new PesReader(new MetadataReader());
            case 27:
                return !hasFlag(4)
                        ? new PesReader(new AvcReader(parseCaptionServiceDescriptor(esInfo), hasFlag(1), hasFlag(8))) : null;
            case 36:
                return new PesReader(new HevcReader(parseCaptionServiceDescriptor(esInfo)));
            case 89:
                return new PesReader(new SubtitleReader(esInfo.subtitleInfos));
            case 129:
            case 135:
                return new PesReader(new Ac3AudioReader(esInfo.language));
            case 130:
            case 138:
                return new PesReader(new DtsAudioReader(esInfo.language));
            case 134:
                return !hasFlag(16)
                        ? new SectionReader(new SpliceInfoReader()) : null;
            default:
                return null;
        }
    }

    private UserDataReader parseCaptionServiceDescriptor(EsInfo esInfo) {
        // Flag 32 makes the constructor's formats final and ignores the stream's descriptors.
        if (hasFlag(32)) {
            return new UserDataReader(formats);
        }

        ParsableByteArray sampleBytes = new ParsableByteArray(esInfo.descriptorBytes);
        List<Format> formats = this.formats;
        // Descriptors are a tag byte, a length byte and a body. Jumping to the computed end skips
        // unknown tags and any body bytes left unread.
        while (sampleBytes.bytesLeft() > 0) {
            int descriptorTag = sampleBytes.readUnsignedByte();
            int descriptorLength = sampleBytes.readUnsignedByte();
            int nextDescriptorPosition = sampleBytes.getPosition() + descriptorLength;
            // Tag 134 replaces the list with one format per listed service; a later tag 134 would
            // replace it again.
            if (descriptorTag == 134) {
                formats = new ArrayList<>();
                // Only the low five bits give the count, so at most 31 services; e.g. 0xE2 gives
                // 2.
                int numberOfServices = sampleBytes.readUnsignedByte() & 0x1F;
                for (int i = 0; i < numberOfServices; i++) {
                    String language = sampleBytes.readString(3);
                    int serviceNumber = sampleBytes.readUnsignedByte();
                    // The top bit selects CEA-708 with accessibility flags from the low six bits;
                    // otherwise CEA-608 with flags 1. E.g. 0x85 gives CEA-708 with 5, and 0x05
                    // gives CEA-608 with 1.
                    boolean isDigital = (serviceNumber & 0x80) != 0;
                    int accessibilityFlags = isDigital ? serviceNumber & 0x3F : 1;
                    String mimeType = isDigital ? "application/cea-708" : "application/cea-608";
                    formats.add(
                            Format.createTextSampleFormat(null, mimeType, null, -1, 0, language, accessibilityFlags, null));
                    // Skip the remaining two bytes of the service entry
                    sampleBytes.skipBytes(2);
                }
            }
            sampleBytes.setPosition(nextDescriptorPosition);
        }
        return new UserDataReader(formats);
    }

    private boolean hasFlag(int flag) {
        return (flags & flag) != 0;
    }
}
