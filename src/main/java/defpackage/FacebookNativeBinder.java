/*
 * Fills a shared NativeAdContainer from Facebook ads and attaches it to a parent. The native path
 * sets the texts, shows the media view, schedules the cover image, builds the clickable list,
 * re-registers the ad and adds the AdChoices badge before the container joins the parent. The
 * native-banner path attaches the container first and registers the parent instead. The banner
 * path just hosts the AdView. Every method writes into the one container passed to the
 * constructor, so only one ad can be bound to it at a time.
 */
package defpackage;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeBannerAd;
import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeBinder
{
    NativeAdContainer container;

    public FacebookNativeBinder(NativeAdContainer _container) {
        container = _container;
    }

    /**
     * type is passed on only as the placeholder for the cover image. moreDetailsTxtVisibility
     * picks the clickable views: 1 adds the icon layout, title, body and icon; 3 makes the whole
     * container clickable; any other value leaves only the call-to-action button.
     */
    public void bindNativeAd(NativeAd ad, ViewGroup adContainer, int type, boolean adChoicesViewVisible, int moreDetailsTxtVisibility) {
        container.callToActionView.setText(ad.getAdCallToAction());
        container.titleView.setText(ad.getAdvertiserName());
        container.bodyView.setText(ad.getAdBodyText());

        // The media view is made visible first because loadCoverImage only acts when it is
        // visible.
        showMedia();
        loadCoverImage(ad, type);
        List<View> clickableViews = new ArrayList<>();

        clickableViews.add(container.callToActionView);
        if (moreDetailsTxtVisibility == 1) {
            clickableViews.add(container.iconLayout);
            clickableViews.add(container.titleView);
            clickableViews.add(container.bodyView);
            clickableViews.add(container.iconView);
        } else if (moreDetailsTxtVisibility == 3) {
            clickableViews.add(container.containerView);
        }
        // Dropping any earlier registration before registering again keeps a reused ad from
        // holding two sets of views.
        ad.unregisterView();
        ad
                .registerViewForInteraction(container,
                        container.mediaView,
                        container.iconView,
                        clickableViews);

        if (adChoicesViewVisible) {
            // The badge is appended on each call and nothing removes earlier badges; the
            // background is cleared so only the badge shows.
            AdChoicesView adChoicesView = new AdChoicesView(container.getContext(), ad, true);
            container.adChoicesContainer.addView(adChoicesView);
            container.adChoicesContainer.setBackgroundDrawable(null);
        }
        // The container is attached only after registration, so the ad is already tied to its
        // views when they appear.
        adContainer.addView(container);
    }

    public void bindNativeBannerAd(NativeBannerAd ad, ViewGroup adContainer, boolean adChoicesViewVisible, int moreDetailsTxtVisibility) {
        container.callToActionView.setText(ad.getAdCallToAction());
        container.titleView.setText(ad.getAdvertiserName());
        container.bodyView.setText(ad.getAdBodyText());

        if (adChoicesViewVisible) {
            AdChoicesView adChoicesView = new AdChoicesView(container.getContext(), ad, true);
            container.adChoicesContainer.addView(adChoicesView);
            container.adChoicesContainer.setBackgroundDrawable(null);
        }
        // Unlike bindNativeAd, the container joins the parent before registration, and the parent
        // rather than the container is registered.
        adContainer.addView(container);
        List<View> clickableViews = new ArrayList<>();

        clickableViews.add(container.callToActionView);
        if (moreDetailsTxtVisibility == 1) {
            clickableViews.add(container.iconLayout);
            clickableViews.add(container.titleView);
            clickableViews.add(container.bodyView);
            clickableViews.add(container.iconView);
            // For native banners the Facebook media view is clickable too when the value is 1.
            clickableViews.add(container.fbMediaView);
        } else if (moreDetailsTxtVisibility == 3) {
            clickableViews.add(container.containerView);
        }
        ad.unregisterView();
        ad.registerViewForInteraction(adContainer, container.fbMediaView, clickableViews);
    }
    /**
     * Each view is null-checked because the inflated layout may lack any of them; the Facebook
     * media view is shown and the plain image and AdMob media views are hidden.
     */
    public void showMedia() {
        if (container.mediaView != null) {
            container.mediaView.setVisibility(View.VISIBLE);
            if(DebugLog.isEnabled()){
                DebugLog.log(StringDecoder.decode(""),StringDecoder.decode(""));
            }
        }
        if (container.imageView != null)
            container.imageView.setVisibility(View.GONE);
        if(container.admobMediaView!=null)
            container.admobMediaView.setVisibility(View.GONE);
    }

    public void bindBannerAd(AdView adView, ViewGroup adContainer) {
        // Clears earlier content and frees the AdView from any previous parent, since a view with
        // a parent cannot be added elsewhere, then centres it.
        container.removeAllViews();
        container.detachFromParent(adView);
        container.setGravity(Gravity.CENTER);
        container.addView(adView);
        adContainer.addView(container);
    }
    /**
     * Makes the Facebook media view visible and hides the icon view, each only if it exists.
     */
    public void showIconHideMedia()
    {
        if (container.fbMediaView != null)
            container.fbMediaView.setVisibility(View.VISIBLE);
        if (container.iconView != null)
            container.iconView.setVisibility(View.GONE);
    }
    /**
     * Does nothing unless the media view is visible and the ad has a cover image; the image is
     * then handled by ImageHolder once the media view lays out, so its width is known.
     */
    protected void loadCoverImage(NativeAd ad, int placeholderId) {
        if (container.isVisible(container.mediaView)) {
            NativeAd.Image coverImage = ad.getAdCoverImage();
            if (coverImage != null) {
                container.mediaView.addOnLayoutChangeListener(new ImageHolder(this, coverImage, placeholderId));
            }
        }
    }

}
