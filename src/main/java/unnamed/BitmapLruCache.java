/*
 * LRU cache of bitmaps keyed by URL strings, weighing each entry in kilobytes.
 */
package unnamed;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
    final BitmapCache cache;

    BitmapLruCache(BitmapCache cache, int maxSize) {
        super(maxSize);

        this.cache = cache;
    }

    @Override protected int sizeOf(String url, Bitmap image) {
        return bitmapSize(url, image);
    }

    /**
     * Size is counted in KB, so maxSize is in KB too; a 1920x1080 ARGB_8888 bitmap is 8294400
     * bytes, counted as 8100.
     */
    protected int bitmapSize(String url, Bitmap image) {
        return image.getByteCount() / 1024;
    }
}
