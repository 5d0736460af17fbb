/*
 * Runnable that resizes the container's media view from the holder's view dimensions. If the
 * holder names a drawable resource, it also scales that drawable to the new size and sets it as
 * the media view's background.
 */
package defpackage;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import unnamed.DrawableBitmaps;

class BackgroundScaler implements Runnable {
    final ImageHolder holder;

    BackgroundScaler(ImageHolder holder) {
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The size comes from the container's computeLayoutParams, given the media view's current
        // width and the holder view's width and height.
        ViewGroup.LayoutParams layoutParams = this.holder.binder.container.computeLayoutParams(this.holder.binder.container.mediaView, this.holder.binder.container.mediaView.getWidth(), this.holder.view.getWidth(), this.holder.view.getHeight());
        this.holder.binder.container.mediaView.setLayoutParams(layoutParams);
        if (this.holder.drawableRes != 0) {
            Drawable drawable = this.holder.binder.container.getResources().getDrawable(this.holder.drawableRes);
            Bitmap bitmap = DrawableBitmaps.toBitmap(drawable, 1.0f);
            // Scaling happens only for a non-null bitmap and a strictly positive target size,
            // because createScaledBitmap rejects zero or negative sizes. Otherwise the background
            // is left unchanged.
            if (bitmap != null && layoutParams.height > 0 && layoutParams.width > 0) {
                this.holder.binder.container.mediaView.setBackgroundDrawable(new BitmapDrawable(Bitmap.createScaledBitmap(bitmap, layoutParams.width, layoutParams.height, true)));
            }
        }
    }
}
