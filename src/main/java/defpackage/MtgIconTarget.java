/*
 * Receives the campaign bitmap from Glide, shows it in the container's image view and resizes that
 * view to keep the bitmap's aspect ratio within the container's height cap.
 */
package defpackage;

import android.graphics.Bitmap;

import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

import com.bumptech.glide.request.animation.GlideAnimation;

class MtgIconTarget extends com.bumptech.glide.request.target.SimpleTarget {
    final MtgIconLayoutListener layoutListener;
    MtgIconTarget(MtgIconLayoutListener listener) {
        this.layoutListener = listener;
    }

    @Override
    public void onResourceReady(Object resource, GlideAnimation animation) {
        onBitmapLoaded((Bitmap) resource,animation);
    }

    public void onBitmapLoaded(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        if(DebugLog.isEnabled()){
            DebugLog.log(StringDecoder.decode(""),StringDecoder.decode(""));
        }
        layoutListener.binder.container.imageView.setImageBitmap(resource);
        // Example: a 600 px wide view and a 1200x800 bitmap give height 400; with a 300 px cap the
        // height becomes 300 and the width 450.
        layoutListener.binder.container.imageView.setLayoutParams(layoutListener.binder.container.computeLayoutParams(layoutListener.binder.container.imageView,layoutListener.binder.container.imageView.getWidth(),resource.getWidth(),resource.getHeight()));
    }
}
