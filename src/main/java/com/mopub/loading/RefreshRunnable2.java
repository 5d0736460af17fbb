package com.mopub.loading;

class RefreshRunnable2 implements Runnable{
    final AdActivityController owner;

    RefreshRunnable2(AdActivityController adActivityController) {
        owner = adActivityController;
    }

    @Override
    public void run() {
        owner.showInterstitial();
    }
}
