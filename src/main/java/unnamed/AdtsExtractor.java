/*
 * Extracts an ADTS AAC stream for the player as a source that is read once, forward only. sniff
 * looks past any leading ID3 tags and accepts the input only after it finds a run of well-formed
 * frame headers. init then creates an AdtsReader and gives it the output for tracks and the seek
 * map. read feeds the input to that reader in chunks of at most 200 bytes. It stamps the start
 * position before the first chunk and again after each seek.
 */
package unnamed;

import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

public final class AdtsExtractor implements Extractor {

    public static final ExtractorsFactory FACTORY = new AudioExtractorsFactory();

    /**
     * Compared with the first three bytes of each peeked header to detect an ID3 tag.
     */
    private static final int ID3_TAG = Util.getIntegerCodeForString("ID3");

    /**
     * Reused on every read, so the reader must consume each chunk before the next read overwrites
     * it.
     */
    private final ParsableByteArray scratchBuffer;
    /**
     * Passed to the reader as the time of the first frame after a start or seek.
     */
    private final long startPosition;

    private AdtsReader reader;
    private boolean outputStarted;

    public AdtsExtractor() {
        this(0);
    }

    public AdtsExtractor(long startPosition) {
        this.startPosition = startPosition;
        scratchBuffer = new ParsableByteArray(200);
    }

    @Override
    public boolean sniff(ExtractorInput input) throws IOException, InterruptedException {
        // Each pass peeks ten bytes, which is enough for a full ID3 header.
        ParsableByteArray scratch = new ParsableByteArray(10);
        ParsableBitArray scratchBits = new ParsableBitArray(scratch.data);
        int id3Bytes = 0;
        while (true) {
            input.peekFully(scratch.data, 0, 10);
            scratch.setPosition(0);
            // If no ID3 tag starts here, frame scanning begins. Otherwise the tag is skipped below
            // and the next ten bytes are checked.
            if (scratch.readUnsignedInt24() != ID3_TAG) {
                input.resetPeekPosition();
                // Frame scanning starts right after all the ID3 tags found so far.
                input.advancePeekPosition(id3Bytes);
                int validFrameCount = 0;
                int validFramesSize = 0;
                int headerPosition = id3Bytes;
                // Look for consecutive frames that start with the sync word.
                while (true) {
                    input.peekFully(scratch.data, 0, 2);
                    scratch.setPosition(0);
                    // The top twelve bits must be set and bits 1 and 2 clear. For example, 0xFFF1
                    // passes and 0xFFF2 fails.
                    if ((scratch.readUnsignedShort() & 0xFFF6) != 0xFFF0) {
                        input.resetPeekPosition();
                        // On a mismatch the scan restarts one byte further along, measured from
                        // the peek origin, and any frames counted so far are dropped.
                        headerPosition++;
                        // Gives up after trying 8192 positions past the tags without a run of
                        // frames.
                        if (headerPosition - id3Bytes >= 8192) {
                            return false;
                        }
                        input.advancePeekPosition(headerPosition);
                        validFrameCount = 0;
                        validFramesSize = 0;
                        continue;
                    }
                    // Needs four syncs in a row and more than 188 bytes across the frames before
                    // the last one.
                    if (++validFrameCount >= 4 && validFramesSize > 188) {
                        return true;
                    }
                    // The two sync bytes are already peeked, so these four bytes hold header bits
                    // 16 to 47. That places the 13-bit frame length, which starts at header bit
                    // 30, at bit 14.
                    input.peekFully(scratch.data, 0, 4);
                    scratchBits.setPosition(14);
                    // The 13-bit size includes the six bytes already peeked, so advancing by size
                    // minus six reaches the next frame. A size of six or less cannot move forward.
                    int frameSize = scratchBits.readBits(13);
                    if (frameSize <= 6) {
                        return false;
                    }
                    // For example, a frame length of 200 advances 194 bytes to the next frame's
                    // first byte and adds 200 to validFramesSize.
                    input.advancePeekPosition(frameSize - 6);
                    validFramesSize += frameSize;
                }
            }
            // Skip an ID3 tag: 10 header bytes plus its payload.
            scratch.skipBytes(3);
            // The size uses seven bits per byte. Bytes 00 00 02 01 give 257, so id3Bytes grows by
            // 267.
            int id3Size = scratch.readSynchSafeInt();
            id3Bytes += 10 + id3Size;
            // The peek position is now at the end of the tag, so the next pass reads whatever
            // header follows it.
            input.advancePeekPosition(id3Size);
        }
    }

    @Override
    public void init(ExtractorOutput output) {
        // The reader is built with exposeId3 set to true, so ID3 tags inside the stream get their
        // own track.
        reader = new AdtsReader(true);
        reader.createTracks(output, new TrackIdGenerator(0, 1));
        output.endTracks();
        // The seek map cannot seek, so seek calls only reset the parsing state.
        output.setSeekMap(new UnseekableSeekMap(-9223372036854775807L));
    }

    @Override
    public void seek(long position, long timeUs) {
        // Clearing outputStarted makes the next read stamp startPosition again. reader.seek drops
        // any partly read frame and goes back to searching for a sync word.
        outputStarted = false;
        reader.seek();
    }

    @Override
    public void release() {
        // Do nothing.
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException, InterruptedException {
        // The input may return fewer than 200 bytes, and only that many are parsed.
        int bytesRead = input.read(scratchBuffer.data, 0, 200);
        // End of input is passed on as -1, and 0 asks for another call.
        if (bytesRead == -1) {
            return -1;
        }

        scratchBuffer.setPosition(0);
        scratchBuffer.setLimit(bytesRead);
        // The packet start is signalled once before the first bytes, and again after each seek.
        if (!outputStarted) {
            reader.setTimestamp(startPosition, true);
            outputStarted = true;
        }
        reader.consume(scratchBuffer);
        // The reader keeps partial headers and samples between calls, so a chunk boundary may fall
        // anywhere.
        return 0;
    }
}
