/*
 * Builds audio data byte by byte, feeds it through the extractor classes, and checks the formats,
 * sample sizes, times and bytes each track receives. The main test writes a 30-byte ID3 tag and
 * five 100-byte ADTS frames, sniffs them with the factory's first extractor, rewinds the peek
 * position, then reads until -1 into an ExtractorOutput that records tracks by index. The other
 * tests check that MP3 frames fail the sniff, that peeked bytes survive an end-of-input error, and
 * that a packet header longer than 64 bytes is skipped before its payload reaches the reader.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

/**
 * An AAC (ADTS) stream made here, behind an ID3 tag, read the way the player does: the factory's
 * extractor sniffs it, then reads it into tracks.
 */
public class AdtsExtractorTest {

    @Test
    public void adtsStreamBehindId3TagIsSniffedAndReadIntoSamples() throws Exception {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        byte[] tag = new byte[30];
        // A 10-byte ID3 header whose last size byte is 20, so the tag covers 10 + 20 = 30 bytes,
        // with the rest left zero.
        System.arraycopy(new byte[] {'I', 'D', '3', 4, 0, 0, 0, 0, 0, 20}, 0, tag, 0, 10);
        stream.write(tag);
        ByteArrayOutputStream payloads = new ByteArrayOutputStream();
        for (int i = 0; i < 5; i++) {
            // The third frame carries a CRC, so its header is 9 bytes instead of 7.
            byte[] frame = adtsFrame(100, i == 2, (byte) (i + 1));
            stream.write(frame);
            // Only the bytes after each header are expected on the audio track: 100 - 7 = 93, or
            // 100 - 9 = 91 for the CRC frame.
            payloads.write(frame, i == 2 ? 9 : 7, i == 2 ? 91 : 93);
        }
        BufferedExtractorInput input = input(stream.toByteArray());
        Extractor extractor = AdtsExtractor.FACTORY.createExtractors()[0];
        assertTrue(extractor.sniff(input));
        // Sniffing only peeks, and the peek position is reset to the start so that read sees the
        // ID3 tag again.
        input.resetPeekPosition();

        Output output = new Output();
        extractor.init(output);
        // read returns -1 at the end of input; any other result means it must be called again.
        while (extractor.read(input, new PositionHolder()) != -1) {
        }

        assertTrue(output.ended);
        Track audio = output.tracks.get(0);
        assertEquals("audio/mp4a-latm", audio.format.sampleMimeType);
        assertEquals(44100, audio.format.sampleRate);
        assertEquals(2, audio.format.channelCount);
        // AudioSpecificConfig of AAC LC, 44.1 kHz, stereo.
        assertArrayEquals(new byte[] {0x12, 0x10}, audio.format.initializationData.get(0));
        assertEquals(Arrays.asList(93, 93, 91, 93, 93), audio.sizes);
        // An AAC frame holds 1024 samples, about 23219.95 µs at 44100 Hz; the expected times are
        // whole multiples of 23219.
        assertEquals(Arrays.asList(0L, 23219L, 46438L, 69657L, 92876L), audio.times);
        assertArrayEquals(payloads.toByteArray(), audio.data.toByteArray());
        Track id3 = output.tracks.get(1);
        assertEquals("application/id3", id3.format.sampleMimeType);
        // The whole tag, header included, goes to the ID3 track at index 1, while audio is track
        // 0.
        assertArrayEquals(tag, id3.data.toByteArray());
    }

    @Test
    public void mpegLayer3FramesAreNotTakenForAdts() throws Exception {
        // MPEG-1 layer III frames of 417 bytes (header 0xFFFB9064). Read as ADTS headers, their
        // next bytes would give that same frame length: only the layer bits tell them apart.
        byte[] mp3 = new byte[417 * 20];
        for (int i = 0; i < mp3.length; i += 417) {
            System.arraycopy(new byte[] {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, 0x64, 0x34, 0x20},
                    0, mp3, i, 6);
        }
        // A new extractor, not the factory's, sniffs from the start of the 20 frames.
        assertFalse(new AdtsExtractor().sniff(input(mp3)));
    }

    @Test
    public void bytesPeekedBeforeTheEndOfInputCanStillBeRead() throws Exception {
        BufferedExtractorInput input = input(new byte[] {1, 2, 3, 4, 5, 6});
        // Six bytes cannot satisfy a 10-byte peek, so the peek throws EOFException.
        assertThrows(EOFException.class, () -> input.peekFully(new byte[10], 0, 10));
        byte[] read = new byte[6];
        // The bytes peeked before the throw stay buffered, so a full read of all six still
        // succeeds.
        input.readFully(read, 0, 6);
        assertArrayEquals(new byte[] {1, 2, 3, 4, 5, 6}, read);
    }

    @Test
    public void packetHeaderWithStuffingLongerThan64BytesIsSkipped() {
        // No time stamp, a header length of 100 stuffing bytes, then a 3-byte payload.
        byte[] packet = new byte[3 + 100 + 3];
        // The two flag bytes stay zero, so there is no time stamp; the third byte gives the header
        // data length, which puts the payload at 3 + 100 = 103.
        packet[2] = 100;
        Arrays.fill(packet, 3, 103, (byte) 0xFF);
        System.arraycopy(new byte[] {'a', 'b', 'c'}, 0, packet, 103, 3);
        ByteArrayOutputStream payload = new ByteArrayOutputStream();
        new HeaderParser(new StreamPayloadReader() {
            @Override
            public void reset() {
            }

            @Override
            public void startPacket(long timeUs, boolean dataAlignmentIndicator) {
            }

            @Override
            public void consume(ParsableByteArray data) {
                // Collects whatever payload reaches the reader; none of the stuffing bytes may
                // arrive here.
                payload.write(data.data, data.getPosition(), data.bytesLeft());
            }

            @Override
            public void finishPacket() {
            }
        }, new TimestampAdjuster(0)).consume(new ParsableByteArray(packet));
        assertArrayEquals(new byte[] {'a', 'b', 'c'}, payload.toByteArray());
    }

    /** An AAC LC, 44.1 kHz, stereo ADTS frame of length bytes, its payload filled with fill. */
    private static byte[] adtsFrame(int length, boolean crc, byte fill) {
        byte[] frame = new byte[length];
        Arrays.fill(frame, fill);
        frame[0] = (byte) 0xFF;
        // The low bit of byte 1 is cleared when a CRC follows, and that adds 2 bytes to the
        // header.
        frame[1] = (byte) (crc ? 0xF0 : 0xF1);
        frame[2] = (byte) (1 << 6 | 4 << 2);
        // 2 << 6 sets the stereo channel bits; the 13-bit length is split over three bytes, so for
        // 100 this byte gets 100 >> 11 = 0, byte 4 gets 100 >> 3 = 12, and byte 5 gets the last 3
        // bits, 4, moved to its top.
        frame[3] = (byte) (2 << 6 | length >> 11);
        frame[4] = (byte) (length >> 3);
        frame[5] = (byte) ((length & 7) << 5 | 0x1F);
        frame[6] = (byte) 0xFC;
        return frame;
    }

    private static BufferedExtractorInput input(byte[] data) {
        ByteArrayInputStream in = new ByteArrayInputStream(data);
        // Each read pulls from an in-memory stream over the given bytes.
        return new BufferedExtractorInput(in::read, 0, data.length);
    }

    private static final class Output implements ExtractorOutput {
        /**
         * Keyed by the index the extractor asks for, so tests look tracks up as 0 and 1.
         */
        final Map<Integer, Track> tracks = new HashMap<>();
        boolean ended;

        @Override
        public void setSeekMap(SeekMap seekMap) {
        }

        @Override
        public void endTracks() {
            ended = true;
        }

        @Override
        public TrackOutput track(int index, int type) {
            Track track = new Track();
            tracks.put(index, track);
            return track;
        }
    }

    private static final class Track implements TrackOutput {
        Format format;
        final ByteArrayOutputStream data = new ByteArrayOutputStream();
        final List<Integer> sizes = new ArrayList<>();
        final List<Long> times = new ArrayList<>();

        @Override
        public void setFormat(Format format) {
            this.format = format;
        }

        @Override
        public int readSample(ExtractorInput input, int length, boolean allowEndOfInput) {
            // Any call fails the test, so samples must arrive only through appendSampleData.
            throw new UnsupportedOperationException();
        }

        @Override
        public void appendSampleData(ParsableByteArray source, int length) {
            byte[] bytes = new byte[length];
            source.readBytes(bytes, 0, length);
            data.write(bytes, 0, length);
        }

        @Override
        public void sendSampleMetadata(long timeUs, int flags, int size, int offset, byte[] key) {
            // One entry per sample, in the order sent.
            sizes.add(size);
            times.add(timeUs);
        }
    }
}
