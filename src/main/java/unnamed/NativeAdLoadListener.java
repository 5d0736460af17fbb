package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

class NativeAdLoadListener implements NativeAdListener {
	final FacebookNativeLoadTask host;
	final NativeAd nativeAd;

	NativeAdLoadListener(FacebookNativeLoadTask host, NativeAd nativeAd) {
		this.host = host;
		this.nativeAd = nativeAd;
	}

	@Override
	public void onError(Ad ad, AdError adError) {
		FacebookRequest.showError(host.adHolder, adError.getErrorMessage());
	}

	@Override
	public void onAdLoaded(Ad ad) {
		host.adHolder.loadedAd = new FacebookNativeAdItem(nativeAd);
		FacebookRequest.onLoaded(host.adHolder);
	}

	@Override
	public void onAdClicked(Ad ad) {
		FacebookRequest.onClicked(host.adHolder);
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		FacebookRequest.onImpression(host.adHolder);
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
	}
}
