/*
 * Draws a Drawable onto a new Bitmap sized by its intrinsic size times a scale. Returns null for a
 * null drawable, a non-positive size or a failed allocation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

public class DrawableBitmaps {
    public static Bitmap toBitmap(Drawable d, float scale) {
        if (d == null) {
            return null;
        }
        // The cast truncates toward zero. A 10 px drawable at scale 0.25 gives 2. A drawable with
        // no intrinsic size (-1) gives 0 and returns null.
        int width = (int) (d.getIntrinsicWidth() * scale);
        int height = (int) (d.getIntrinsicHeight() * scale);
        if (width > 0 && height > 0) {
            Bitmap bitmap = null;
            try {
                // Non-opaque drawables keep alpha in ARGB_8888, while opaque ones use the smaller
                // RGB_565.
                bitmap = Bitmap.createBitmap(width, height, d.getOpacity() != PixelFormat.OPAQUE ?
                        Bitmap.Config.ARGB_8888 :
                        Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError e) {
                return null;
            }
            if (bitmap == null) {
                return null;
            }
            Canvas canvas = new Canvas(bitmap);
            // The bounds must match the bitmap so the drawing fills the whole canvas.
            d.setBounds(0, 0, width, height);
            d.draw(canvas);
            return bitmap;
        }
        return null;
    }
}
