/*
 * Receives a bitmap from Glide, puts it in the container's image view, then resizes that view so
 * the bitmap keeps its aspect ratio under the container's height cap. It reaches the container
 * through the listener's renderer field, so that chain must be set before the load finishes.
 */
package defpackage;

import android.graphics.Bitmap;

import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

import com.bumptech.glide.request.animation.GlideAnimation;

class AwkIconTarget extends com.bumptech.glide.request.target.SimpleTarget {
    final ImageLoadLayoutListener layoutListener;
    AwkIconTarget(ImageLoadLayoutListener listener) {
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
        layoutListener.renderer.container.imageView.setImageBitmap(resource);
        // Sizing uses the view's current width, so a view that has not been laid out yet (width 0)
        // gets height 0.
        layoutListener.renderer.container.imageView.setLayoutParams(layoutListener.renderer.container.computeLayoutParams(layoutListener.renderer.container.imageView,layoutListener.renderer.container.imageView.getWidth(),resource.getWidth(),resource.getHeight()));
    }
}
