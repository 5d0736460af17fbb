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
		AdController2.access$6200(host.adHolder, adError.getErrorMessage());
	}

	@Override
	public void onAdLoaded(Ad ad) {
		host.adHolder.loadedAd = new FacebookNativeAdItem(nativeAd);
		AdController2.access$5400(host.adHolder);
	}

	@Override
	public void onAdClicked(Ad ad) {
		AdController2.access$6300(host.adHolder);
	}

	@Override
	public void onLoggingImpression(Ad ad) {
		AdController2.access$7000(host.adHolder);
	}

	@Override
	public void onMediaDownloaded(Ad ad) {
	}
}
