/*
 * Glide target that receives a loaded bitmap, shows it in the container's image view, and resizes
 * that view from its current width and the bitmap's dimensions.
 */
package defpackage;

import android.graphics.Bitmap;

import com.bumptech.glide.request.animation.GlideAnimation;

import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

class BitmapTarget extends com.bumptech.glide.request.target.SimpleTarget {
    final AdImageLayoutListener layoutListener;

    BitmapTarget(AdImageLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation drawableTransition) {
        // The raw target receives an Object, and the cast assumes the request decoded to a Bitmap,
        // as an asBitmap load does.
        onBitmapLoaded((Bitmap) resource, drawableTransition);
    }

    public void onBitmapLoaded(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        if (DebugLog.isEnabled()) {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        this.layoutListener.renderer.container.imageView.setImageBitmap(resource);
        // Layout params are computed after the bitmap is set, from the view's current width and
        // the bitmap's width and height.
        this.layoutListener.renderer.container.imageView.setLayoutParams(this.layoutListener.renderer.container.computeLayoutParams(this.layoutListener.renderer.container.imageView, this.layoutListener.renderer.container.imageView.getWidth(), resource.getWidth(), resource.getHeight()));
    }
}
