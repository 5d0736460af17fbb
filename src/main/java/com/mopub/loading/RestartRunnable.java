/*
 * Task that runs InterstitialView's fade-in and then its fade-out on the owner, in that order.
 */
package com.mopub.loading;

class RestartRunnable implements Runnable {
    final InterstitialView owner;

    RestartRunnable(InterstitialView interstitialView) {
        owner = interstitialView;
    }

    @Override
    public void run() {
        owner.fadeInImage();
        owner.fadeOutImage();
    }
}
