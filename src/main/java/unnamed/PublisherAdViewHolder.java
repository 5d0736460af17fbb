/*
 * Wraps a publisher banner view with the admob_banner style; destroy passes straight through so
 * the view's own destroy runs.
 */
package unnamed;

import com.dalralor.ness.data.AdStyle;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

/**
 * A loaded AdMob publisher banner.
 */
public class PublisherAdViewHolder extends AdAdapter<PublisherAdView> {
    public PublisherAdViewHolder(PublisherAdView adView) {
        this.payload = adView;
        this.style = AdStyle.admob_banner;
    }

    @Override
    public void destroy() {
        payload.destroy();
    }
}
