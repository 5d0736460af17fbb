package unnamed;

import com.mopub.mobileads.MoPubView;

class BannerAdRunnable implements Runnable {
    final MoPubRequest host;

    BannerAdRunnable(MoPubRequest requester) {
        host = requester;
    }

    @Override
    public void run() {
        MoPubView moPubView = new MoPubView(host.getContext());
        moPubView.setAdUnitId(host.adInfo.getAdUnitId());
        moPubView.setBannerAdListener(new BannerListener(this, moPubView));
        moPubView.loadAd();
    }

}
