/*
 * Renders AdMob banner and native ads into a shared NativeAdContainer and attaches the result to a
 * root view supplied by the caller. The banner paths size the container to the ad's pixel size and
 * add it to the root. The native paths fill the container's title, body, call-to-action and icon
 * views, choose between the AdMob media view and the plain image view, and wrap the container in a
 * cached AdMob native ad view. Images that depend on a view's size are applied later by
 * layout-change listeners and posted runnables in companion classes. Every call writes into the
 * same container views, so rendering a new ad overwrites the previous one.
 */
package defpackage;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.ads.formats.NativeAd;
import com.google.android.gms.ads.formats.NativeAppInstallAd;
import com.google.android.gms.ads.formats.NativeAppInstallAdView;
import com.google.android.gms.ads.formats.NativeContentAd;
import com.google.android.gms.ads.formats.NativeContentAdView;

import java.util.List;

import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

public class AdMobRenderer {
    /**
     * Shared, mutable view holder: each render call writes into its child views, and listeners
     * such as BackgroundImageLayoutListener read them back through this field.
     */
    NativeAdContainer container;

    public AdMobRenderer(NativeAdContainer adContainer) {
        this.container = adContainer;
    }

    public void showAdMobBanner(AdView view, ViewGroup root) {
        AdSize size = view.getAdSize();
        // Clearing the container first drops any previous ad. Detaching the ad view from its old
        // parent is needed because Android throws if a view that already has a parent is added
        // again.
        this.container.removeAllViews();
        this.container.removeFromParent(view);
        this.container.setGravity(17);
        this.container.addView(view);
        // The container gets exactly the banner's size converted to pixels for this context, e.g.
        // a 320x50 dp banner on a density-2 screen gives 640x100.
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(size.getWidthInPixels(this.container.getContext()), size.getHeightInPixels(this.container.getContext()));
        root.addView(this.container, p);
    }

    /**
     * Same steps as showAdMobBanner, for the publisher ad view type.
     */
    public void showPublisherBanner(PublisherAdView view, ViewGroup root) {
        AdSize size = view.getAdSize();
        this.container.removeAllViews();
        this.container.removeFromParent(view);
        this.container.setGravity(17);
        this.container.addView(view);
        ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(size.getWidthInPixels(this.container.getContext()), size.getHeightInPixels(this.container.getContext()));
        root.addView(this.container, p);
    }

    /**
     * When showLayout is 3, the whole container becomes the call-to-action view. When it is 4, the
     * title, body and icon get empty click listeners after binding. drawableBackground is a
     * resource id used as a fallback image, and 0 means there is none.
     */
    public void showAppInstallAd(NativeAppInstallAd ad, int drawableBackground, ViewGroup root, int showLayout) {
        this.container.titleView.setText(ad.getHeadline());
        this.container.bodyView.setText(ad.getBody());
        this.container.callToActionView.setText(ad.getCallToAction());
        loadImage(ad.getIcon(), this.container.iconView);
        // This must run before the isVisible checks below, because it decides whether the AdMob
        // media view or the image view is shown.
        updateMediaVisibility();
        // The native ad view is cached on the container so repeated calls reuse it. It is detached
        // from any previous parent before being added to root again.
        NativeAppInstallAdView adView = this.container.admobInstallView != null ? this.container.admobInstallView : new NativeAppInstallAdView(this.container.getContext());
        this.container.admobInstallView = adView;
        NativeAdContainer.removeFromParent(adView);
        adView.setHeadlineView(this.container.titleView);
        adView.setBodyView(this.container.bodyView);
        adView.setIconView(this.container.iconView);
        adView.setCallToActionView(showLayout == 3 ? this.container.containerView : this.container.callToActionView);
        // The media view takes priority, and the image view is only wired up when the media view
        // is not visible.
        if (this.container.isVisible(this.container.admobMediaView)) {
            this.container.admobInstallView.setMediaView(this.container.admobMediaView);
            applyMediaBackground(ad, null, drawableBackground);
        } else if (this.container.isVisible(this.container.imageView)) {
            this.container.admobInstallView.setImageView(this.container.imageView);
            loadAdImage(ad, null, drawableBackground);
        }
        // The ad is bound only after every asset view has been registered. The container is then
        // nested inside the ad view, and the ad view inside root.
        adView.setNativeAd(ad);
        adView.addView(this.container);
        root.addView(adView);
        setClickTracking(showLayout);
    }

    /**
     * Mirrors showAppInstallAd, but uses the ad's logo as the icon and the content ad view type,
     * cached separately on the container.
     */
    public void showContentAd(NativeContentAd ad, int drawableBackground, ViewGroup root, int showLayout) {
        this.container.titleView.setText(ad.getHeadline());
        this.container.bodyView.setText(ad.getBody());
        this.container.callToActionView.setText(ad.getCallToAction());
        loadImage(ad.getLogo(), this.container.iconView);
        NativeContentAdView adView = this.container.admobContentView != null ? this.container.admobContentView : new NativeContentAdView(this.container.getContext());
        this.container.admobContentView = adView;
        NativeAdContainer.removeFromParent(adView);
        updateMediaVisibility();
        if (this.container.isVisible(this.container.admobMediaView)) {
            this.container.admobContentView.setMediaView(this.container.admobMediaView);
            applyMediaBackground(null, ad, drawableBackground);
        } else if (this.container.isVisible(this.container.imageView)) {
            this.container.admobContentView.setImageView(this.container.imageView);
            loadAdImage(null, ad, drawableBackground);
        }
        adView.setHeadlineView(this.container.titleView);
        adView.setBodyView(this.container.bodyView);
        adView.setLogoView(this.container.iconView);
        adView.setCallToActionView(showLayout == 3 ? this.container.containerView : this.container.callToActionView);
        // The image view is registered here whichever branch was taken above.
        adView.setImageView(this.container.imageView);
        adView.setNativeAd(ad);
        adView.addView(this.container);
        root.addView(adView);
        setClickTracking(showLayout);
    }

    /**
     * Prefers the image's ready drawable; otherwise it loads the image's URI as a bitmap through
     * Glide. If there is neither, or the image is null, the icon view is left untouched and only a
     * debug message is logged.
     */
    private void loadImage(NativeAd.Image ico, ImageView iconView) {
        if (ico != null) {
            Drawable drawable = ico.getDrawable();
            if (drawable != null) {
                iconView.setImageDrawable(drawable);
            } else if (ico.getUri() != null) {
                com.bumptech.glide.Glide.with(this.container.getContext()).load(ico.getUri()).asBitmap().into(iconView);
            } else if (DebugLog.isEnabled()) {
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (DebugLog.isEnabled()) {
            DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    /**
     * Shows the first ad image, taken from whichever ad is non-null, with the install ad checked
     * first. With no usable first image, or one without a drawable, it falls back to drawableRes,
     * and a value of 0 leaves the view as it was. Does nothing when the container has no image
     * view.
     */
    protected void loadAdImage(NativeAppInstallAd installAd, NativeContentAd contentAd, int drawableRes) {
        List<NativeAd.Image> images;
        if (this.container.imageView != null) {
            this.container.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (installAd != null) {
                images = installAd.getImages();
            } else if (contentAd != null) {
                images = contentAd.getImages();
            } else {
                images = null;
            }
            if (images == null || images.isEmpty() || images.get(0) == null) {
                if (drawableRes != 0) {
                    this.container.imageView.setImageResource(drawableRes);
                }
            } else {
                Drawable background = images.get(0).getDrawable();
                if (background != null) {
                    // The drawable is applied on the image view's next layout change, once its
                    // size is known, and the listener removes itself after one run.
                    this.container.imageView.addOnLayoutChangeListener(new BackgroundImageLayoutListener(this, background));
                } else if (drawableRes != 0) {
                    this.container.imageView.setImageResource(drawableRes);
                }
            }
        }
    }

    /**
     * Always hides the container's other media view. If an AdMob media view exists, it is shown
     * and the image view is hidden; otherwise the image view is shown. Each branch logs a debug
     * message when logging is enabled.
     */
    private void updateMediaVisibility() {
        if (this.container.mediaView != null) {
            this.container.mediaView.setVisibility(View.GONE);
        }
        if (this.container.admobMediaView != null) {
            this.container.admobMediaView.setVisibility(View.VISIBLE);
            if (this.container.imageView != null) {
                this.container.imageView.setVisibility(View.GONE);
            }
            if (DebugLog.isEnabled()) {
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        } else if (this.container.imageView != null) {
            this.container.imageView.setVisibility(View.VISIBLE);
            if (DebugLog.isEnabled()) {
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }

    private void setClickTracking(int showLayout) {
        // This runs after setNativeAd, and a view holds only one click listener. These empty
        // listeners therefore replace any listener already set on these views, and taps on them do
        // nothing.
        if (showLayout == 4) {
            NoOpClickListener clickListener = new NoOpClickListener(this);
            this.container.titleView.setOnClickListener(clickListener);
            this.container.bodyView.setOnClickListener(clickListener);
            this.container.iconView.setOnClickListener(clickListener);
        }
    }

    /**
     * Uses the same first-image choice as loadAdImage. When that image has a drawable, a listener
     * on the AdMob media view handles it at the next layout change. Callers reach this only after
     * checking that the media view is visible, so it is non-null here.
     */
    protected void applyMediaBackground(NativeAppInstallAd installAd, NativeContentAd contentAd, int backgroundResId) {
        List<NativeAd.Image> images;
        if (installAd != null) {
            images = installAd.getImages();
        } else if (contentAd != null) {
            images = contentAd.getImages();
        } else {
            images = null;
        }
        if (images != null && !images.isEmpty() && images.get(0) != null) {
            Drawable background = images.get(0).getDrawable();
            if (background != null) {
                this.container.admobMediaView.addOnLayoutChangeListener(new BannerBackgroundListener(this, background));
            }
        }
    }
}
