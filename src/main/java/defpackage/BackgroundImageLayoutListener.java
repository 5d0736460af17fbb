/*
 * One-shot layout listener that puts an AdMob ad image into the container's image view once that
 * view has been laid out. It then posts a layout-params update sized from the image's bitmap.
 */
package defpackage;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

class BackgroundImageLayoutListener implements View.OnLayoutChangeListener {
    final AdMobRenderer adMobRenderer;
    final Drawable drawable;

    BackgroundImageLayoutListener(AdMobRenderer adMobRenderer, Drawable drawable) {
        this.adMobRenderer = adMobRenderer;
        this.drawable = drawable;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        this.adMobRenderer.container.imageView.setImageDrawable(this.drawable);
        // The cast expects the stored drawable to be a BitmapDrawable.
        Bitmap bitmap = ((BitmapDrawable) this.drawable).getBitmap();
        if (bitmap != null) {
            // Posting defers the layout-params change until after the current layout pass, rather
            // than changing layout from inside this callback.
            this.adMobRenderer.container.post(new ImageLayoutParamsUpdater(this, bitmap));
        }
        // Removing itself limits this listener to a single run.
        this.adMobRenderer.container.imageView.removeOnLayoutChangeListener(this);
    }
}
