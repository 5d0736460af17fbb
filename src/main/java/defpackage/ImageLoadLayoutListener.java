/*
 * One-shot layout listener that starts loading a native ad's main image with Glide once the
 * container's image view has been laid out. The loaded bitmap goes to an AwkIconTarget built
 * around this listener.
 */
package defpackage;

import android.view.View;

import unnamed.AdItem;

class ImageLoadLayoutListener implements View.OnLayoutChangeListener {
    final NativeAdBinder renderer;
    final AdItem nativeAd;

    ImageLoadLayoutListener(NativeAdBinder renderer, AdItem ad) {
        this.renderer = renderer;
        this.nativeAd = ad;
    }

    @Override // android.view.View.OnLayoutChangeListener
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        com.bumptech.glide.Glide.with(this.renderer.container.getContext()).load(this.nativeAd.getImageUrl()).asBitmap().into(new AwkIconTarget(this));
        // The listener is removed after its first call, so each bind triggers only one image load.
        this.renderer.container.imageView.removeOnLayoutChangeListener(this);
    }
}
