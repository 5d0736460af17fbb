/*
 * Holds the per-placement native ad policy that MoPubRequest.loadNativeAd reads. The renderer is
 * required there; null keywords and location are passed on as they are, and null assets give a
 * default set.
 */
package unnamed;

import android.location.Location;

import com.mopub.nativeads.MoPubAdRenderer;
import com.mopub.nativeads.RequestParameters;

import java.util.EnumSet;

/**
 * How native ads are asked for and rendered: the renderer, and optional keywords, location and
 * wanted assets.
 */
public class NativeAdBuilder {
    public String keywords;
    public MoPubAdRenderer renderer;
    public EnumSet<RequestParameters.NativeAdAsset> assets;
    public Location location;

    /**
     * Returns this so calls can be chained.
     */
    public NativeAdBuilder withRenderer(MoPubAdRenderer renderer) {
        this.renderer = renderer;
        return this;
    }
}
