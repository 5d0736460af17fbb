package defpackage;

import android.graphics.Bitmap;

import unnamed.DrawableTransition;

import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

class BitmapTarget extends com.bumptech.glide.request.target.F5WJUH {
    final AdImageLayoutListener layoutListener;

    BitmapTarget(AdImageLayoutListener layoutListener) {
        this.layoutListener = layoutListener;
    }

    @Override
    public void TsCNwL(Object resource, DrawableTransition drawableTransition) {
        onBitmapLoaded((Bitmap) resource, drawableTransition);
    }

    public void onBitmapLoaded(Bitmap resource, DrawableTransition<? super Bitmap> glideAnimation) {
        if (DebugLog.isEnabled()) {
            NativeAdContainer nativeAdContainer = this.layoutListener.owner.container;
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        this.layoutListener.owner.container.imageView.setImageBitmap(resource);
        this.layoutListener.owner.container.imageView.setLayoutParams(this.layoutListener.owner.container.computeLayoutParams(this.layoutListener.owner.container.imageView, this.layoutListener.owner.container.imageView.getWidth(), resource.getWidth(), resource.getHeight()));
    }
}
