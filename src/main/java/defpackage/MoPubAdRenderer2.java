package defpackage;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.NativeAd;
import com.app.ness.R;
import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

public class MoPubAdRenderer2 {
    private NativeAdContainer container;

    public MoPubAdRenderer2(NativeAdContainer adContainer) {
        this.container = adContainer;
    }

    public void showMoPubBanner(MoPubView mopubView, ViewGroup root) {
        this.container.removeAllViews();
        this.container.removeFromParent(mopubView);
        this.container.addView(mopubView);
        root.addView(this.container);
    }

    public void showMoPubNativeAd(NativeAd ad, ViewGroup view) {
        this.container.removeAllViews();
        View m = ad.createAdView(this.container.getContext(), null);
        this.container.iconView = (ImageView) m.findViewById(R.id.native_ad_icon);
        this.container.titleView = (TextView) m.findViewById(R.id.native_ad_title);
        this.container.bodyView = (TextView) m.findViewById(R.id.native_ad_body);
        this.container.callToActionView = (TextView) m.findViewById(R.id.native_ad_call_to_action);
        this.container.iconLayout = m.findViewById(R.id.native_ad_icon_layout);
        this.container.imageView = (ImageView) m.findViewById(R.id.native_ad_image);
        this.container.containerView = m;
        updateViewVisibility();
        ad.renderAdView(m);
        ad.prepare(this.container.containerView);
        this.container.addView(m);
        view.addView(this.container);
    }

    private void updateViewVisibility() {
        if (this.container.mediaView != null) {
            this.container.mediaView.setVisibility(8);
        }
        if (this.container.admobMediaView != null) {
            this.container.admobMediaView.setVisibility(8);
        }
        if (this.container.imageView != null) {
            this.container.imageView.setVisibility(0);
            if (DebugLog.isEnabled()) {
                NativeAdContainer nativeAdContainer = this.container;
                DebugLog.log(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }
}
