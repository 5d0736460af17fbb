/*
 * Each run creates a new Facebook rewarded video ad for the owner's context and placement id. It
 * then attaches a listener bound to this loader and that ad, and starts loading.
 */
package unnamed;

import com.facebook.ads.RewardedVideoAd;

/**
 * 广告加载任务
 */
class RewardedAdLoader implements Runnable {
	final FacebookRequest owner;

	RewardedAdLoader(FacebookRequest owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		RewardedVideoAd ad = new RewardedVideoAd(owner.getContext(), owner.adConfig.getPlacementId());

		ad.setAdListener(new FacebookRewardedListener(this, ad));

		ad.loadAd();
	}
}
