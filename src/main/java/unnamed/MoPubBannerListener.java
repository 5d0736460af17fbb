/*
 * Passes a MoPub banner's load, failure and click callbacks to the MoPubRequest that its load task
 * holds in host. The view the listener was built with becomes the loaded ad. Expand and collapse
 * events are ignored.
 */
package unnamed;

import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

/**
 * Forwards a MoPub banner's callbacks to its request.
 */
class MoPubBannerListener implements MoPubView.BannerAdListener {
    final MoPubBannerLoadTask runnable;
    final MoPubView view;

    MoPubBannerListener(MoPubBannerLoadTask runnable, MoPubView view) {
        this.runnable = runnable;
        this.view = view;
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        // Wraps the view field rather than the banner argument. It is stored in loadedAd before
        // notifyLoaded runs, so the request's callbacks can already see the ad.
        runnable.host.loadedAd = new MoPubBannerAdapter(view);
        MoPubRequest.notifyLoaded(runnable.host);
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        MoPubRequest.notifyFailed(runnable.host, errorCode.toString());
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        MoPubRequest.notifyClicked(runnable.host);
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
    }
}
