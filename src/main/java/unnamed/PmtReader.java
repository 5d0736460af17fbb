/*
 * Parses MPEG-TS program map sections for one PID and turns each elementary stream entry into a
 * payload reader registered with the owning TsExtractor. consume picks or creates a timestamp
 * adjuster, skips the section header and program info, then reads entries while keeping at most
 * one reader per key in payloadReaders and pidVersions. readEsInfo decodes each entry's
 * descriptors. Afterwards the collected readers are initialised and mapped by PID in the
 * extractor, whose trackIds, remainingPmts and tracksEnded are updated before the output's tracks
 * are ended. In mode 2 the key is the stream type; otherwise it is the elementary PID.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class PmtReader implements SectionPayloadReader {
    final TsExtractor tsExtractor;
    private final int pid;
    private final ParsableBitArray bitArray;
    /**
     * Per-section scratch maps with the same keys: the chosen reader and the elementary PID it
     * came from.
     */
    private final SparseArray<TsPayloadReader> payloadReaders;
    private final SparseIntArray pidVersions;

    public PmtReader(TsExtractor tsExtractor, int pid) {
        this.tsExtractor = tsExtractor;
        // Five bytes is one elementary stream entry header, the largest chunk read into bitArray.
        this.bitArray = new ParsableBitArray(new byte[5]);
        this.payloadReaders = new SparseArray<>();
        this.pidVersions = new SparseIntArray();
        this.pid = pid;
    }



    @Override
    public void init(
            TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
        // Do nothing.
    }

    @Override
    public void consume(ParsableByteArray trackState) {
        // Only PMT sections (table_id 2) are handled.
        if (trackState.readUnsignedByte() != 2) {
            return;
        }

        TimestampAdjuster timestampAdjuster;
        // Modes 1 and 2 and the last remaining PMT share the first adjuster. Otherwise the program
        // gets its own adjuster, seeded with the first one's first sample timestamp and appended
        // to the extractor's list.
        if (tsExtractor.mode == 1
                || tsExtractor.mode == 2
                || tsExtractor.remainingPmts == 1) {
            timestampAdjuster = tsExtractor.timestampAdjusters.get(0);
        } else {
            timestampAdjuster = new TimestampAdjuster(tsExtractor.timestampAdjusters.get(0).getFirstSampleTimestampUs());
            tsExtractor.timestampAdjusters.add(timestampAdjuster);
        }

        // Skips the two section length bytes, reads program_number, then skips version, section
        // numbers and PCR PID (five bytes).
        trackState.skipBytes(2);
        int programNumber = trackState.readUnsignedShort();
        trackState.skipBytes(5);

        // Read program_info_length.
        trackState.readBytes(bitArray, 2);
        // The top 4 bits are reserved; the low 12 give program_info_length, and those program
        // descriptors are skipped unread.
        bitArray.skipBits(4);
        int programInfoLength = bitArray.readBits(12); // u(12)
        trackState.skipBytes(programInfoLength);

        if (tsExtractor.mode == 2
                && tsExtractor.id3Reader == null) {
            // Setup an ID3 track regardless of whether there's a corresponding entry, in case one
            // appears intermittently during the stream.
            EsInfo esInfo = new EsInfo(21, null, null, new byte[0]);
            tsExtractor.id3Reader = tsExtractor.payloadReaderFactory.getOrCreate(
                    21, esInfo);
            tsExtractor.id3Reader.init(timestampAdjuster, tsExtractor.output,
                    new TrackIdGenerator(programNumber, 21, 8192));
        }
        // Cleared for each section so readers collected from an earlier section are not registered
        // again.
        payloadReaders.clear();
        pidVersions.clear();
        // Read the elementary stream entries.
        int remainingEntriesLength = trackState.bytesLeft();
        while (remainingEntriesLength > 0) {
            // An entry header is 40 bits: stream_type 8, reserved 3, elementary PID 13, reserved
            // 4, ES_info_length 12.
            trackState.readBytes(bitArray, 5);
            int streamType = bitArray.readBits(8); // u(8)
            // Skip reserved bits.
            bitArray.skipBits(3);
            int elementaryPid = bitArray.readBits(13); // u(13) ES PID
            // Skip reserved bits.
            bitArray.skipBits(4);
            int esInfoLength = bitArray.readBits(12); // u(12) ES info length
            EsInfo esInfo = readEsInfo(trackState, esInfoLength);
            if (streamType == 6) {
                // Private data streams take their stream type from the descriptors.
                streamType = esInfo.streamType;
            }
            // Counts the 5-byte header plus the descriptors, so an entry with 6 bytes of ES info
            // uses 11. This runs before the skip check, so skipped entries still shrink the
            // remaining length.
            remainingEntriesLength -= esInfoLength + 5;
            int key = tsExtractor.mode == 2
                    ? streamType
                    : elementaryPid;
            // Keys already claimed by an earlier section are skipped.
            if (tsExtractor.trackIds.get(key)) {
                continue;
            }
            // In mode 2, stream type 21 reuses the shared ID3 reader. A null from the factory is
            // stored too and filtered out at registration.
            TsPayloadReader reader =
                    tsExtractor.mode == 2
                            && streamType == 21
                            ? tsExtractor.id3Reader
                            : tsExtractor.payloadReaderFactory.getOrCreate(streamType, esInfo);

            // In mode 2 keep, for each stream type, the reader of the lowest elementary PID.
            if (tsExtractor.mode != 2
                    || elementaryPid < pidVersions.get(key, 8192)) {
                // The default 8192 exceeds any 13-bit PID (at most 8191), so a key's first entry
                // is always taken. After that, in mode 2, only a lower PID replaces it: PIDs 0x101
                // then 0x100 for one type keep 0x100.
                pidVersions.put(key, elementaryPid);
                payloadReaders.put(key, reader);
            }
        }

        // Register the collected readers and mark their keys as used.
        int size = pidVersions.size();
        // Both sparse arrays always receive the same keys together, so index i addresses the same
        // key in each.
        for (int i = 0; i < size; i++) {
            int key = pidVersions.keyAt(i);
            // The key is marked used even when its reader is null, so later sections skip it.
            tsExtractor.trackIds.put(key, true);
            TsPayloadReader reader = payloadReaders.valueAt(i);
            if (reader != null) {
                // The ID3 reader was initialised when it was created, so it is not initialised
                // again.
                if (reader != tsExtractor.id3Reader) {
                    reader.init(
                            timestampAdjuster,
                            tsExtractor.output,
                            new TrackIdGenerator(programNumber, key, 8192));
                }
                // Readers are mapped by elementary PID, the stored value, not by key.
                tsExtractor.tsPayloadReaders.put(pidVersions.valueAt(i), reader);
            }
        }
        if (tsExtractor.mode == 2) {
            // In mode 2 this PMT reader stays registered, and tracks are ended only on the first
            // section.
            if (!tsExtractor.tracksEnded){
                tsExtractor.output.endTracks();
                tsExtractor.remainingPmts = 0;
                tsExtractor.tracksEnded = true;
            }
        } else {
            // Outside mode 2 this PMT reader is removed after one section. Mode 1 ends tracks at
            // once; other modes end them once remainingPmts reaches zero.
            tsExtractor.tsPayloadReaders.remove(pid);
            tsExtractor.remainingPmts = tsExtractor.mode == 1
                    ? 0
                    : tsExtractor.remainingPmts - 1;
            if (tsExtractor.remainingPmts == 0) {
                tsExtractor.output.endTracks();
                tsExtractor.tracksEnded = true;
            }
        }
    }

    /**
     * Walks one entry's descriptor loop, taking a stream type, a language or subtitle entries, and
     * returns them with a copy of the raw descriptor bytes. The stream type stays -1 when no
     * descriptor sets it, and a later matching descriptor overrides an earlier one.
     */
    private EsInfo readEsInfo(ParsableByteArray trackState, int length) {
        int descriptorsStartPosition = trackState.getPosition();
        int descriptorsEndPosition = descriptorsStartPosition + length;

        int streamType = -1;
        String language = null;
        List<DescriptorEntry> descriptors = null;
        while (trackState.getPosition() < descriptorsEndPosition) {
            int descriptorTag = trackState.readUnsignedByte();
            int descriptorLength = trackState.readUnsignedByte();
            // Computed before the body is read, so each branch may consume any amount and the skip
            // below realigns to the next descriptor.
            int positionOfNextDescriptor = trackState.getPosition() + descriptorLength;
            if (descriptorTag == 5) {
                // registration_descriptor begins with specifying the format identifier.
                long formatIdentifier = trackState.readUnsignedInt();
                if (formatIdentifier == TsExtractor.AC3_FORMAT_IDENTIFIER) {
                    streamType = 129;
                } else if (formatIdentifier == TsExtractor.E_AC3_FORMAT_IDENTIFIER) {
                    streamType = 135;
                } else if (formatIdentifier == TsExtractor.HEVC_FORMAT_IDENTIFIER) {
                    streamType = 36;
                }
            } else if (descriptorTag == 106) { // it's ac-3
                streamType = 129;
            } else if (descriptorTag == 122) { // it's eac-3
                streamType = 135;
            } else if (descriptorTag == 123) { // it's dts
                streamType = 138;
            } else if (descriptorTag == 10) {
                language = trackState.readString(3).trim();
            } else if (descriptorTag == 89) {
                streamType = 89;
                descriptors = new ArrayList<>();
                // Each subtitle entry is 8 bytes: a 3-byte language, a 1-byte type and 4 bytes of
                // data.
                while (trackState.getPosition() < positionOfNextDescriptor) {
                    String entryLanguage = trackState.readString(3).trim();
                    int subtitlingType = trackState.readUnsignedByte();
                    byte[] data = new byte[4];
                    trackState.readBytes(data, 0, 4);
                    descriptors.add(new DescriptorEntry(entryLanguage, subtitlingType, data));
                }
            }
            // Skip unused bytes of current descriptor.
            trackState.skipBytes(positionOfNextDescriptor - trackState.getPosition());
        }
        // Forces the position to the end of the ES info even if the last descriptor overran or
        // fell short of it.
        trackState.setPosition(descriptorsEndPosition);
        return new EsInfo(streamType, language, descriptors,
                Arrays.copyOfRange(trackState.data, descriptorsStartPosition, descriptorsEndPosition));
    }
}
