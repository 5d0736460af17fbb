/*
 * Binds an AdItem native ad into the shared container: Glide loads the icon, and the text views
 * get the ad's title, body and call-to-action. The main image waits for the image view's first
 * layout, then the parent view is registered with the ad and the container is attached to it.
 */
package defpackage;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdItem;

public class NativeAdBinder {
    NativeAdContainer container;

    public NativeAdBinder(NativeAdContainer adContainer) {
        this.container = adContainer;
    }

    public void bindNativeAd(AdItem ad, ViewGroup view) {
        com.bumptech.glide.Glide.with(this.container.getContext()).load(ad.getIconUrl()).asBitmap().into(this.container.iconView);
        this.container.titleView.setText(ad.getTitle());
        this.container.bodyView.setText(ad.getBody());
        this.container.callToActionView.setText(ad.getCallToAction());
        if (this.container.imageView != null) {
            this.container.imageView.addOnLayoutChangeListener(new ImageLoadLayoutListener(this, ad));
        }
        // Only the parent view is passed to registerViews, not the individual text or image views.
        List<View> views = new ArrayList<>();
        views.add(view);
        ad.registerViews(this.container.getContext(), views);
        // The container is attached to the parent only after registration.
        view.addView(this.container);
    }
}
