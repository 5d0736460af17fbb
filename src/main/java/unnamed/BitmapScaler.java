/*
 * Returns the source itself when no scaling is needed, and otherwise a new filtered bitmap, so
 * callers cannot count on getting a copy.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * Scales a bitmap to a requested size. A width or height of zero or less keeps the bitmap as it is.
 */
class BitmapScaler {

    static Bitmap scale(Bitmap source, int width, int height) {
        if (width <= 0 || height <= 0
                || (source.getWidth() == width && source.getHeight() == height)) {
            return source;
        }
        return Bitmap.createScaledBitmap(source, width, height, true);
    }
}
