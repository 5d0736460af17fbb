/*
 * Declares storing a Bitmap and fetching one by width, height and config.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapPool {

    void put(Bitmap bitmap);
    Bitmap get(int width, int height, Bitmap.Config config);

}
