/*
 * Offers two static readers. read returns a whole asset as a UTF-8 string and swallows errors,
 * while decodeBitmap decodes a file path and lets I/O errors reach the caller. DEFAULT holds no
 * state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Access to the files the app keeps: the data files shipped in assets (e.g. "ft/mr", "fc/mo")
 * and the bitmaps stored on disk. DEFAULT is the shared instance handed to the caches.
 */
public class CacheConfig {

    public static final CacheConfig DEFAULT = new CacheConfig();

    /**
     * Returns the text of the asset file at path (UTF-8), or null when it is missing or unreadable.
     */
    public static String read(Context context, String path) {
        InputStream in = null;
        try {
            in = context.getAssets().open(path);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            // The whole asset is buffered before decoding, so a multibyte character split across
            // two reads stays intact.
            return out.toString("UTF-8");
        } catch (IOException e) {
            return null;
        } finally {
            // in stays null when open fails, and then there is nothing to close.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Decodes the image file at path; null when the file holds no image.
     */
    public static Bitmap decodeBitmap(String path) throws IOException {
        InputStream in = new FileInputStream(path);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            // Closed in finally so the file is released even when decoding throws.
            in.close();
        }
    }
}
