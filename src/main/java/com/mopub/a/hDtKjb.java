package com.mopub.a;

class hDtKjb implements Runnable {

    final d TsCNwL;

    hDtKjb(d adView) {
        TsCNwL = adView;
    }

    @Override
    public void run() {
        TsCNwL.GIiaXw();
    }
}
