/*
 * A Glide bitmap target that MessageController uses for the icon of an actionType 1 message;
 * whether the load succeeds or fails, it posts the controller's current message.
 */
package com.evronia.tikit.message;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.evronia.tikit.TikitText;
import com.bumptech.glide.request.target.SimpleTarget;
import com.calleto.android.DebugLog;

import com.bumptech.glide.request.animation.GlideAnimation;

class LargeIconTarget extends SimpleTarget<Bitmap> {
    final MessageController controller;

    LargeIconTarget(MessageController c) {
        this.controller = c;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        if (DebugLog.isEnabled()) {
            DebugLog.d(TikitText.decode(""), TikitText.decode(""));
        }

        // The bitmap goes in as the second argument, which buildNotification puts into the
        // notification_icon view.
        this.controller.showNotification(this.controller.message, resource, null);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        if (DebugLog.isEnabled()) {
            DebugLog.d(TikitText.decode(""), TikitText.decode(""));
        }

        // On failure the notification still goes out, just without any bitmap.
        this.controller.showNotification(this.controller.message, null, null);
    }
}
