/*
 * Made by NativeAdListener when a native ad arrives. It keeps the NativeAd as its payload, marks
 * its style as the MoPub native style, and holds the request for event callbacks.
 */
package unnamed;

import com.dalralor.ness.data.AdStyle;
import com.mopub.nativeads.NativeAd;

/**
 * A loaded MoPub native ad and the request whose callbacks its events go to.
 */
public class MoPubNativeAdItem extends AdAdapter<NativeAd> {
    final MoPubRequest request;

    MoPubNativeAdItem(MoPubRequest request, NativeAd nativeAd) {
        this.request = request;
        this.payload = nativeAd;
        this.style = AdStyle.mopub_native;
    }
}
