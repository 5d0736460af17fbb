/*
 * Runs on the request's handler: it builds a MoPubView for the request's ad unit, attaches a
 * MoPubBannerListener that reports back to the request, and starts the load.
 */
package unnamed;

import com.mopub.mobileads.MoPubView;

class MoPubBannerLoadTask implements Runnable {
    final MoPubRequest host;

    MoPubBannerLoadTask(MoPubRequest request) {
        host = request;
    }

    @Override
    public void run() {
        MoPubView moPubView = new MoPubView(host.getContext());
        moPubView.setAdUnitId(host.adInfo.getAdUnitId());
        moPubView.setBannerAdListener(new MoPubBannerListener(this, moPubView));
        moPubView.loadAd();
    }

}
