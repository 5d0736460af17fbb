package com.mopub.a;

import java.util.Random;

/**
 * Fills the reward panel's amounts.
 */
class zk1Pd implements Runnable {
    final f TsCNwL;

    zk1Pd(f view) {
        TsCNwL = view;
    }

    @Override
    public void run() {
        Random random = new Random();
        TsCNwL.TsCNwL_3.setText(TsCNwL.qEe1iZ.format(random.nextInt(90) + 10));
        TsCNwL.X7Jtfr.setText(TsCNwL.qEe1iZ.format(random.nextInt(900) + 100));
        TsCNwL.v0mfPQ.setText(TsCNwL.qEe1iZ.format(random.nextInt(9000) + 1000));
    }
}
