package unnamed;

/**
 * AdMob rewarded videos are not requested here: the request fails so the next source is asked.
 */
class AdClosedTask implements Runnable {
    final AdController controller;

    AdClosedTask(AdController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.notifyAdFailed("admob rewarded video not supported");
    }
}
