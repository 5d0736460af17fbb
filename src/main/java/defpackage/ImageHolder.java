/*
 * A one-shot layout listener that hands itself, with its binder, image and drawable resource, to a
 * BackgroundScaler.
 */
package defpackage;

import android.view.View;

import com.facebook.ads.NativeAd;

/**
 * Sizes the Facebook media view to the cover image once it is laid out.
 */
class ImageHolder implements View.OnLayoutChangeListener {
    final FacebookNativeBinder binder;
    final NativeAd.Image view;
    final int drawableRes;

    ImageHolder(FacebookNativeBinder binder, NativeAd.Image image, int drawableRes) {
        this.binder = binder;
        this.view = image;
        this.drawableRes = drawableRes;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Removing itself first keeps later layout passes from posting the scaler again.
        v.removeOnLayoutChangeListener(this);
        // Posting moves the work to a later message, after the layout pass that fired this
        // callback has finished.
        v.post(new BackgroundScaler(this));
    }
}
