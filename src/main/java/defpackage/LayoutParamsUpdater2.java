package defpackage;

import android.graphics.Bitmap;

class LayoutParamsUpdater2 implements Runnable {
  final BackgroundImageLayoutListener listener;
  final Bitmap bitmap;

  LayoutParamsUpdater2(BackgroundImageLayoutListener listener, Bitmap bitmap) {
    this.listener = listener;
    this.bitmap = bitmap;
  }

  @Override
  public void run() {
    listener.parent.ad.owner.setLayoutParams(listener.parent.ad.createLayoutParams(listener.parent.ad.owner, listener.parent.ad.owner.getWidth(), bitmap.getWidth(),  bitmap.getHeight()));
  }
}
