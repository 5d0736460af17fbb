/*
 * A Glide target that hands a loaded bitmap to its MessageController, which then shows the
 * controller's current message with that icon.
 */
package com.evronia.tikit.message;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

/**
 * Receives the icon of a content message; the notification is shown only once the icon is loaded.
 */
class ContentIconTarget extends SimpleTarget<Bitmap> {
    final MessageController controller;

    ContentIconTarget(MessageController c) {
        this.controller = c;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> transition) {
        // The controller's message is read at delivery time, not when the load began.
        this.controller.showNotification(this.controller.message, resource, null);
    }

    /**
     * A failed icon load does nothing, so that message gets no notification from this target.
     */
    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
    }
}
