/*
 * Two getters giving the screen's width and height as int pixel counts.
 */
package unnamed;

/**
 * A screen's size in pixels.
 */
interface ScreenSize {
    int getWidth();

    int getHeight();
}
