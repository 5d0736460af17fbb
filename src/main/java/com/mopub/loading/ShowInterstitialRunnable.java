/*
 * Defers a call to the controller's showInterstitial until whatever posts or runs this Runnable
 * gets to it.
 */
package com.mopub.loading;

class ShowInterstitialRunnable implements Runnable{
    final AdActivityController owner;

    ShowInterstitialRunnable(AdActivityController adActivityController) {
        owner = adActivityController;
    }

    @Override
    public void run() {
        owner.showInterstitial();
    }
}
