/*
 * Wraps a native app install ad in AdAdapter with the AdMob native style; it does not override
 * show.
 */
package unnamed;

import com.dalralor.ness.data.AdStyle;
import com.google.android.gms.ads.formats.NativeAppInstallAd;

/**
 * A loaded AdMob native app install ad.
 */
public class AppInstallAdWrapper extends AdAdapter<NativeAppInstallAd> {
    public AppInstallAdWrapper(NativeAppInstallAd ad) {
        this.payload = ad;
        this.style = AdStyle.admob_native;
    }
}
