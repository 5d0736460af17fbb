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
		AdController2.access$6200(host.controller, adError.getErrorMessage());
	}

	@Override
	public void onAdLoaded(Ad ad) {
		host.controller.loadedAd = new FacebookNativeAdItem(nativeAd);
		AdController2.access$5400(host.controller);
	}

	@Override
	public void onAdClicked(Ad ad) {
		AdController2.access$6300(host.controller);
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		AdController2.access$7000(host.controller);
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
	}
}
