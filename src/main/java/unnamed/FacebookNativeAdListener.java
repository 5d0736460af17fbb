/*
 * Gets the events of a native ad started by FacebookNativeLoadTask and reports them to that task's
 * request, storing the ad as a FacebookNativeAdItem on load.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

class FacebookNativeAdListener implements NativeAdListener {
	final FacebookNativeLoadTask host;
	final NativeAd nativeAd;

	FacebookNativeAdListener(FacebookNativeLoadTask host, NativeAd nativeAd) {
		this.host = host;
		this.nativeAd = nativeAd;
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		FacebookRequest.showError(host.controller, adError.getErrorMessage());
	}

	@Override
	public void onAdLoaded(Ad ad) {
		// Set before onLoaded, so the request finds the item when told that it loaded.
		host.controller.loadedAd = new FacebookNativeAdItem(nativeAd);
		FacebookRequest.onLoaded(host.controller);
	}

	@Override
	public void onAdClicked(Ad ad) {
		FacebookRequest.onClicked(host.controller);
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		FacebookRequest.onImpression(host.controller);
	}

	/**
	 * Media download needs no action; only the load itself is reported.
	 */
	@Override
	public void onMediaDownloaded(Ad ad) {
	}
}
