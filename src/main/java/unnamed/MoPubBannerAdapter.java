/*
 * Holds a MoPubView as the AdAdapter payload, tagged with the mopub_banner style. getAdObject and
 * getMoPubView both return that same view.
 */
package unnamed;

import com.mopub.mobileads.MoPubView;
import com.dalralor.ness.data.AdStyle;

public class MoPubBannerAdapter extends AdAdapter<MoPubView> {
    @Override
    public Object getAdObject() {
        return getMoPubView();
    }

    public MoPubBannerAdapter(MoPubView moPubView) {
        this.payload = moPubView;
        this.style = AdStyle.mopub_banner;
    }

    @Override
    public void destroy() {
    }

    public MoPubView getMoPubView() {
     return payload;
    }
}
