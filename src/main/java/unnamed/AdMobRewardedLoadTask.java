/*
 * AdMobRequest.loadRewardedAd posts this task; when it runs, it reports failure on the controller
 * and never contacts AdMob.
 */
package unnamed;

/**
 * AdMob rewarded videos are not requested here: the request fails so the next source is asked.
 */
class AdMobRewardedLoadTask implements Runnable {
    final AdMobRequest controller;

    AdMobRewardedLoadTask(AdMobRequest controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.notifyAdFailed("admob rewarded video not supported");
    }
}
