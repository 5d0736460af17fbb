/*
 * Places a MoPub banner or native ad into one reused container and adds that container to a
 * caller's view group. For native ads it builds the ad view and stores that view's child views on
 * the container. It then hides the container's media views, shows the image view, and only after
 * that lets the ad fill and prepare the view.
 */
package defpackage;

import android.view.View;
import android.view.ViewGroup;

import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.NativeAd;
import com.app.ness.R;
import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

public class MoPubAdRenderer {
    private NativeAdContainer container;

    public MoPubAdRenderer(NativeAdContainer adContainer) {
        this.container = adContainer;
    }

    /**
     * root.addView throws IllegalStateException if the container still has a parent, so callers
     * must detach it before showing another ad.
     */
    public void showMoPubBanner(MoPubView mopubView, ViewGroup root) {
        this.container.removeAllViews();
        this.container.removeFromParent(mopubView);
        this.container.addView(mopubView);
        root.addView(this.container);
    }

    public void showMoPubNativeAd(NativeAd ad, ViewGroup view) {
        this.container.removeAllViews();
        // A null parent means the ad view is inflated without being attached; it is added to the
        // container at the end.
        View m = ad.createAdView(this.container.getContext(), null);
        // Each lookup yields null when the ad's layout has no view with that id.
        this.container.iconView = m.findViewById(R.id.native_ad_icon);
        this.container.titleView = m.findViewById(R.id.native_ad_title);
        this.container.bodyView = m.findViewById(R.id.native_ad_body);
        this.container.callToActionView = m.findViewById(R.id.native_ad_call_to_action);
        this.container.iconLayout = m.findViewById(R.id.native_ad_icon_layout);
        this.container.imageView = m.findViewById(R.id.native_ad_image);
        this.container.containerView = m;
        // Visibility is set before renderAdView and prepare, so the ad is filled into views that
        // are already shown.
        updateViewVisibility();
        ad.renderAdView(m);
        ad.prepare(this.container.containerView);
        this.container.addView(m);
        view.addView(this.container);
    }

    private void updateViewVisibility() {
        // Each view is checked for null because the container may not have it set.
        if (this.container.mediaView != null) {
            this.container.mediaView.setVisibility(View.GONE);
        }
        if (this.container.admobMediaView != null) {
            this.container.admobMediaView.setVisibility(View.GONE);
        }
        if (this.container.imageView != null) {
            this.container.imageView.setVisibility(View.VISIBLE);
            if (DebugLog.isEnabled()) {
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }
}
