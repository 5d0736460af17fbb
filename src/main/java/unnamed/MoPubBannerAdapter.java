package unnamed;

import com.mopub.mobileads.MoPubView;
import com.dalralor.ness.data.AdStyle;

/**
 * Wraps a MoPubView as an ad with style mopub_banner.
 */
public class MoPubBannerAdapter extends AdAdapter<MoPubView> {
    @Override
    public Object getView() {
        return getMoPubView();
    }

    public MoPubBannerAdapter(MoPubView moPubView) {
        this.adView = moPubView;
        this.adStyle = AdStyle.mopub_banner;
    }

    @Override
    public void destroy() {
    }

    public MoPubView getMoPubView() {
     return adView;
    }
}
