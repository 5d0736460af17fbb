package com.mopub.loading;

/**
 * After the ad's close delay: goes on to the next screen and ends the ad screen.
 */
class NextScreenRunnable implements Runnable {
    final AdEventListener owner;

    NextScreenRunnable(AdEventListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        AdActivityController controller = owner.controller;
        com.mopub.mobileads.AdSceneLauncher.startNext(controller.activity, controller.activityClass, controller.adFormat, controller.testMode, controller.requestCode);
        controller.activity.finish();
    }
}
