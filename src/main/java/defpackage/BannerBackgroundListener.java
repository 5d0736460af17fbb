/*
 * A one-shot layout listener: the first time the AdMob media view lays out, it hands the
 * background's bitmap to a LayoutParamsUpdater posted on the container, then unregisters itself so
 * later layout passes do nothing.
 */
package defpackage;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

class BannerBackgroundListener implements View.OnLayoutChangeListener {
    final AdMobRenderer binder;
    final Drawable background;

    BannerBackgroundListener(AdMobRenderer binder, Drawable background) {
        this.binder = binder;
        this.background = background;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // The drawable must be a BitmapDrawable, or this cast throws ClassCastException.
        Bitmap bitmap=((BitmapDrawable)background).getBitmap();
        if(bitmap!=null){
            // Posting runs the update on the UI thread after this callback returns, not inside the
            // current layout pass.
            binder.container.post(new LayoutParamsUpdater(BannerBackgroundListener.this,bitmap));
        }
        binder.container.admobMediaView.removeOnLayoutChangeListener(BannerBackgroundListener.this);
    }
}
