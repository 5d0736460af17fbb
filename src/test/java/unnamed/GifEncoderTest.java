/*
 * Writes GIF89a files by hand around the output of LzwEncoder and ColorQuantizer, then decodes
 * them back to check both. startGif writes the header and screen size, writeFrame adds one frame
 * with a 256-colour local table, and decode appends the trailer and passes the bytes to
 * GifDecoder. The first test quantizes two frames of solid colours and compares decoded pixels
 * within a tolerance; the second writes random indices against a grey table and checks every pixel
 * exactly through BitmapFactory.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.GifHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Frames quantized by ColorQuantizer and compressed by LzwEncoder, in a GIF89a container written
 * here (the tree has no class that writes the container), decoded back by Glide 3.7.0's GifDecoder and
 * Android's BitmapFactory.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifEncoderTest {

    private static void writeShort(ByteArrayOutputStream out, int value) {
        // GIF stores 16-bit values low byte first, so 300 becomes 44 then 1.
        out.write(value & 0xff);
        out.write(value >> 8);
    }

    private static ByteArrayOutputStream startGif(int w, int h) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write("GIF89a".getBytes("US-ASCII"));
        writeShort(out, w);
        writeShort(out, h);
        out.write(new byte[]{0, 0, 0}); // no global colour table
        return out;
    }

    /** One frame of 100 ms with its own 256-entry colour table. */
    private static void writeFrame(ByteArrayOutputStream out, int w, int h, byte[] colorTable,
                                   byte[] indexed) throws IOException {
        // Graphic control extension: block size 4, no flags, a delay of 10 hundredths of a second,
        // no transparent index, then the block terminator.
        out.write(new byte[]{0x21, (byte) 0xF9, 4, 0, 10, 0, 0, 0});
        out.write(0x2C);
        writeShort(out, 0);
        writeShort(out, 0);
        writeShort(out, w);
        writeShort(out, h);
        // Sets the local colour table flag with size field 7, so the table has 2^(7+1) = 256
        // entries, which is 768 bytes.
        out.write(0x87);
        out.write(colorTable);
        // The encoder writes the frame's compressed pixels with a code size of 8, which matches
        // 256-colour indices.
        new LzwEncoder(w, h, indexed, 8).writeHeader(out);
    }

    private static void writeQuantizedFrame(ByteArrayOutputStream out, int w, int h, int[] argb)
            throws IOException {
        byte[] rgb = new byte[argb.length * 3];
        for (int i = 0; i < argb.length; i++) {
            rgb[3 * i] = (byte) Color.red(argb[i]);
            rgb[3 * i + 1] = (byte) Color.green(argb[i]);
            rgb[3 * i + 2] = (byte) Color.blue(argb[i]);
        }
        ColorQuantizer quantizer = new ColorQuantizer(rgb, rgb.length, 10);
        byte[] colorTable = quantizer.process();
        byte[] indexed = new byte[argb.length];
        for (int i = 0; i < argb.length; i++) {
            // & 0xff undoes Java's signed bytes, so a channel of 255 is looked up as 255 and not
            // -1.
            indexed[i] = (byte) quantizer.colorIndexOf(rgb[3 * i] & 0xff, rgb[3 * i + 1] & 0xff, rgb[3 * i + 2] & 0xff);
        }
        writeFrame(out, w, h, colorTable, indexed);
    }

    private static GifDecoder decode(ByteArrayOutputStream out) {
        // The trailer is appended here, so decode must run once, after the last frame.
        out.write(0x3B);
        GifDecoder decoder = new GifDecoder(new GifDecoder.BitmapProvider() {
            @Override
            public Bitmap obtain(int width, int height, Bitmap.Config config) {
                // Every frame gets a new bitmap, and release keeps nothing for reuse.
                return Bitmap.createBitmap(width, height, config);
            }

            @Override
            public void release(Bitmap bitmap) {
            }
        });
        byte[] gif = out.toByteArray();
        decoder.setData(new GifHeaderParser().setData(gif).parseHeader(), gif);
        assertEquals(GifDecoder.STATUS_OK, decoder.getStatus());
        return decoder;
    }

    private static void assertNear(int expected, int actual) {
        // Quantizing may shift a colour, so each channel may differ by up to 23; the message shows
        // the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 24
                && Math.abs(Color.green(expected) - Color.green(actual)) < 24
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 24);
    }

    @Test
    public void encodedFramesDecodeBackWithTheirSizeAndColours() throws Exception {
        int w = 40, h = 30;
        int[] first = new int[w * h];
        int[] second = new int[w * h];
        for (int i = 0; i < first.length; i++) {
            // Columns 0 to 19 are red and 20 to 39 are blue, the same in every row.
            first[i] = i % w < w / 2 ? Color.RED : Color.BLUE;
            second[i] = Color.GREEN;
        }
        ByteArrayOutputStream out = startGif(w, h);
        writeQuantizedFrame(out, w, h, first);
        writeQuantizedFrame(out, w, h, second);
        GifDecoder decoder = decode(out);

        assertEquals(2, decoder.getFrameCount());
        // The 10 hundredths from the control extension come back as 100 ms.
        assertEquals(100, decoder.getDelay(0));
        decoder.advance();
        // After advance the decoder is on frame 0, the red and blue one.
        Bitmap frame = decoder.getNextFrame();
        assertEquals(w, frame.getWidth());
        assertEquals(h, frame.getHeight());
        assertNear(Color.RED, frame.getPixel(5, 10));
        assertNear(Color.BLUE, frame.getPixel(35, 10));
        decoder.advance();
        assertNear(Color.GREEN, decoder.getNextFrame().getPixel(20, 15));
    }

    @Test
    public void noisyFrameSurvivesCodeWidthGrowthAndTableResets() throws Exception {
        // 10000 random pixels fill the 4096-code table several times over.
        int w = 100, h = 100;
        byte[] grey = new byte[768];
        for (int i = 0; i < grey.length; i++) {
            // Entry k of the table is grey k, since bytes 3k to 3k+2 all get k, so a decoded
            // pixel's red channel equals its index.
            grey[i] = (byte) (i / 3);
        }
        byte[] indexed = new byte[w * h];
        // A fixed seed makes the noise, and any failure, repeatable.
        new Random(7).nextBytes(indexed);
        ByteArrayOutputStream out = startGif(w, h);
        writeFrame(out, w, h, grey, indexed);
        out.write(0x3B);
        byte[] gif = out.toByteArray();
        // BitmapFactory decodes on its own, without Glide, as a second check of the same stream.
        Bitmap frame = BitmapFactory.decodeByteArray(gif, 0, gif.length);
        for (int i = 0; i < indexed.length; i++) {
            assertEquals("pixel " + i, indexed[i] & 0xff, Color.red(frame.getPixel(i % w, i / w)));
        }
    }
}
