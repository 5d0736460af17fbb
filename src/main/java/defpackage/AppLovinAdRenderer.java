/*
 * Shows AppLovin banner and native ads in the shared container and attaches the container to a
 * parent supplied by the caller. The banner is placed in the container at its size converted to
 * pixels. The native ad fills the text and icon views, forwards call-to-action clicks to the given
 * listener, and defers the main image until the image view has been laid out.
 */
package defpackage;

import android.view.ViewGroup;

import com.applovin.adview.AppLovinAdView;
import com.applovin.nativeAds.AppLovinNativeAd;

import unnamed.AppLovinNativeData;

public class AppLovinAdRenderer {
    NativeAdContainer container;

    public AppLovinAdRenderer(NativeAdContainer adContainer) {
        this.container = adContainer;
    }

    public void showAppLovinBanner(AppLovinAdView appLovinAdView, ViewGroup parentView) {
        // the ad size is given in dp, convert it to pixels
        float scale = this.container.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 50 dp at density 2.625 is
        // 131.25, plus 0.5 gives 131.75, which casts to 131.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams((int) ((appLovinAdView.getSize().getWidth() * scale) + 0.5d), (int) ((appLovinAdView.getSize().getHeight() * scale) + 0.5d));
        this.container.removeAllViews();
        this.container.removeFromParent(appLovinAdView);
        this.container.setGravity(17);
        this.container.addView(appLovinAdView, lp);
        parentView.addView(this.container);
    }

    public void showAppLovinNativeAd(AppLovinNativeAd nativeAd, ViewGroup parentView, AppLovinNativeData listener) {
        com.bumptech.glide.Glide.with(this.container.getContext()).load(nativeAd.getIconUrl()).asBitmap().into(this.container.iconView);
        this.container.titleView.setText(nativeAd.getTitle());
        this.container.bodyView.setText(nativeAd.getDescriptionText());
        this.container.callToActionView.setText(nativeAd.getCtaText());
        this.container.callToActionView.setOnClickListener(new CtaClickListener(this, listener));
        if (this.container.imageView != null) {
            this.container.imageView.addOnLayoutChangeListener(new AdImageLayoutListener(this, nativeAd));
        }
        parentView.addView(this.container);
        // The listener is notified only after the container has been added to the parent.
        listener.notifyRendered();
    }
}
