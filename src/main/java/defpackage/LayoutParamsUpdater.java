/*
 * Runnable that resizes the container's AdMob media view. It computes layout params from the media
 * view's current width and the stored bitmap's width and height.
 */
package defpackage;

import android.graphics.Bitmap;

class LayoutParamsUpdater implements Runnable {
    final BannerBackgroundListener holder;
    final Bitmap bitmap;

    LayoutParamsUpdater(BannerBackgroundListener holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.holder.binder.container.admobMediaView.setLayoutParams(this.holder.binder.container.computeLayoutParams(this.holder.binder.container.admobMediaView, this.holder.binder.container.admobMediaView.getWidth(), this.bitmap.getWidth(), this.bitmap.getHeight()));
    }
}
