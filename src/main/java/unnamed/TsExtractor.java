/*
 * Each read call handles at most one 188-byte packet. It resyncs one byte at a time when the first
 * byte is not the sync byte, strips the header and any adaptation field, and hands the payload to
 * the reader registered for the packet's PID. Only PID 0 has a reader at first; the PAT reader
 * registers a PmtReader for each program's PID. seek makes every reader wait for the next payload
 * start.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an MPEG transport stream: 188-byte packets starting with 0x47, routed by PID. The PAT
 * (PID 0) gives the PMT PIDs; each PMT ({@link PmtReader}) sets up the readers of its elementary
 * streams from the payload reader factory.
 */
public final class TsExtractor implements Extractor {

    static final long AC3_FORMAT_IDENTIFIER = 0x41432d33; // "AC-3"
    static final long E_AC3_FORMAT_IDENTIFIER = 0x45414333; // "EAC3"
    static final long HEVC_FORMAT_IDENTIFIER = 0x48455643; // "HEVC"

    /** Mode 0 reads all programs, mode 1 only the first one, mode 2 is for HLS segments. */
    static final int MODE_SINGLE_PMT = 1;

    private static final int TS_PACKET_SIZE = 188;
    private static final int TS_SYNC_BYTE = 0x47;
    /**
     * sniff needs five packets in a row, 940 bytes, each beginning with the sync byte; a shorter
     * input fails the peek and is rejected.
     */
    private static final int SNIFF_PACKETS = 5;

    final int mode;
    final List<TimestampAdjuster> timestampAdjusters;
    final PayloadReaderFactory payloadReaderFactory;
    final SparseArray<TsPayloadReader> tsPayloadReaders = new SparseArray<>();
    final SparseBooleanArray trackIds = new SparseBooleanArray();
    ExtractorOutput output;
    TsPayloadReader id3Reader;
    int remainingPmts;
    boolean tracksEnded;

    private final ParsableByteArray packetBuffer = new ParsableByteArray(TS_PACKET_SIZE);

    public TsExtractor() {
        this(MODE_SINGLE_PMT, new TimestampAdjuster(0), new DefaultPayloadReaderFactory());
    }

    public TsExtractor(int mode, TimestampAdjuster timestampAdjuster, PayloadReaderFactory payloadReaderFactory) {
        this.mode = mode;
        this.payloadReaderFactory = payloadReaderFactory;
        this.timestampAdjusters = new ArrayList<>();
        timestampAdjusters.add(timestampAdjuster);
        // PID 0 carries the PAT, the only table known before any data is read.
        tsPayloadReaders.put(0, new SectionReader(new PatReader()));
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        byte[] buffer = new byte[TS_PACKET_SIZE * SNIFF_PACKETS];
        if (!input.peekFullyOptional(buffer, 0, buffer.length, true)) {
            return false;
        }
        for (int i = 0; i < SNIFF_PACKETS; i++) {
            if ((buffer[i * TS_PACKET_SIZE] & 0xFF) != TS_SYNC_BYTE) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
        // No index is built, so the map is unseekable, with the duration value SeekMap documents
        // as unknown.
        output.setSeekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException, InterruptedException {
        byte[] data = packetBuffer.data;
        if (!input.peekFullyOptional(data, 0, TS_PACKET_SIZE, true)) {
            // -1 tells the caller the input has ended; every other path returns 0, meaning read
            // should be called again.
            return -1;
        }
        input.resetPeekPosition();
        if ((data[0] & 0xFF) != TS_SYNC_BYTE) {
            // Out of step: move on one byte to find the next sync byte.
            input.skipFully(1);
            return 0;
        }
        input.skipFully(TS_PACKET_SIZE);
        packetBuffer.reset(data, TS_PACKET_SIZE);
        packetBuffer.skipBytes(1);
        int header = packetBuffer.readUnsignedShort();
        int flags = packetBuffer.readUnsignedByte();
        // Bit 0x4000 of the two bytes after the sync byte is payload_unit_start_indicator, and the
        // low 13 bits are the PID; for example, 0x4011 gives PID 17 with a payload start.
        boolean payloadUnitStart = (header & 0x4000) != 0;
        int pid = header & 0x1FFF;
        // Flag 0x20 marks an adaptation field; its first byte is its length, so reading that byte
        // and skipping that many bytes leaves the position at the payload.
        if ((flags & 0x20) != 0) {
            packetBuffer.skipBytes(packetBuffer.readUnsignedByte());
        }
        TsPayloadReader reader = tsPayloadReaders.get(pid);
        // Flag 0x10 marks a payload; packets without one, or on a PID with no registered reader,
        // are dropped.
        if ((flags & 0x10) != 0 && reader != null) {
            reader.consume(packetBuffer, payloadUnitStart);
        }
        return 0;
    }

    @Override
    public void seek(long position, long timeUs) {
        for (int i = 0; i < tsPayloadReaders.size(); i++) {
            tsPayloadReaders.valueAt(i).seek();
        }
    }

    @Override
    public void release() {
        // Do nothing.
    }

    /** Reads the PAT: each program gets a reader for its PMT PID. */
    private final class PatReader implements SectionPayloadReader {
        private final ParsableBitArray patScratch = new ParsableBitArray(new byte[4]);

        @Override
        public void init(TimestampAdjuster timestampAdjuster, ExtractorOutput output, TrackIdGenerator idGenerator) {
            // Do nothing.
        }

        @Override
        public void consume(ParsableByteArray sectionData) {
            // Only table_id 0, a PAT section, is read; other tables on PID 0 are ignored.
            if (sectionData.readUnsignedByte() != 0) {
                return;
            }
            // section_length, transport_stream_id, version, section_number, last_section_number.
            sectionData.skipBytes(7);
            // Each program entry is 4 bytes and the CRC is already cut off; a section_length of 13
            // leaves 16 - 4 - 1 - 7 = 4 bytes, which is one program.
            int programCount = sectionData.bytesLeft() / 4;
            for (int i = 0; i < programCount; i++) {
                sectionData.readBytes(patScratch, 4);
                int programNumber = patScratch.readBits(16);
                patScratch.skipBits(3);
                if (programNumber == 0) {
                    patScratch.skipBits(13); // network_PID
                } else {
                    int pid = patScratch.readBits(13);
                    tsPayloadReaders.put(pid, new SectionReader(new PmtReader(TsExtractor.this, pid)));
                    remainingPmts++;
                }
            }
            // Outside mode 2 the PAT reader is removed after its first section, so later PATs
            // cannot add programs again.
            if (mode != 2) {
                tsPayloadReaders.remove(0);
            }
        }
    }
}
