package com.mopub.loading;

/**
 * After the ad's close delay: ends the ad screen.
 */
class DelayedCloseTask implements Runnable {
    final AdCloseDelayListener owner;

    DelayedCloseTask(AdCloseDelayListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.controller.activity.finish();
    }
}
