/*
 * Wraps a Facebook NativeAd as an AdAdapter tagged with the fb_native style; getAdObject and getAd
 * both return that wrapped ad.
 */
package unnamed;

import com.facebook.ads.NativeAd;
import com.dalralor.ness.data.AdStyle;

public class FacebookNativeAdItem extends AdAdapter<NativeAd> {

    public FacebookNativeAdItem(NativeAd object) {
        this.style = AdStyle.fb_native;
        this.payload = object;
    }

    @Override
    public Object getAdObject() {
        return getAd();
    }

    public NativeAd getAd() {
        return payload;
    }

    @Override
    public void destroy() {

    }
}
