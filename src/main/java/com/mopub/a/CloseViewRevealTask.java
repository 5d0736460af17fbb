package com.mopub.a;

class CloseViewRevealTask implements Runnable {

    final d owner;

    CloseViewRevealTask(d adView) {
        owner = adView;
    }

    @Override
    public void run() {
        owner.showCloseView();
    }
}
