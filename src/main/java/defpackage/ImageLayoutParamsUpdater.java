/*
 * Applies layout params to the renderer container's image view, computed from the view's width and
 * the bitmap's size.
 */
package defpackage;

import android.graphics.Bitmap;

class ImageLayoutParamsUpdater implements Runnable {
  final BackgroundImageLayoutListener listener;
  final Bitmap bitmap;

  ImageLayoutParamsUpdater(BackgroundImageLayoutListener listener, Bitmap bitmap) {
    this.listener = listener;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    // The width is read when this runs, so it must run after layout; a view that has not been laid
    // out reports a width of 0.
    listener.adMobRenderer.container.imageView.setLayoutParams(listener.adMobRenderer.container.computeLayoutParams(listener.adMobRenderer.container.imageView, listener.adMobRenderer.container.imageView.getWidth(), bitmap.getWidth(),  bitmap.getHeight()));
  }
}
