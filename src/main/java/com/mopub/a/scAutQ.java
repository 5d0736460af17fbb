package com.mopub.a;

/**
 * Ends the waiting: fades the waiting image out.
 */
class scAutQ implements Runnable {
    final i TsCNwL;

    scAutQ(i view) {
        TsCNwL = view;
    }

    @Override
    public void run() {
        TsCNwL.ZZ3rF();
    }
}
