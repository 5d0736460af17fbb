/*
 * Reports screen width and height in pixels from the given DisplayMetrics, reading it on each
 * call, so later changes to that object show up.
 */
package unnamed;

import android.util.DisplayMetrics;

class ScreenSizeProvider implements ScreenSize {
    private final DisplayMetrics displayMetrics;

    public ScreenSizeProvider(DisplayMetrics displayMetrics) {
        this.displayMetrics = displayMetrics;
    }

    @Override
    public int getWidth() {
        return displayMetrics.widthPixels;
    }

    @Override
    public int getHeight() {
        return displayMetrics.heightPixels;
    }
}
