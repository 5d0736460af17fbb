package com.mopub.a;

import java.util.Random;

/**
 * Fills the reward panel's amounts.
 */
class FillAmountsTask implements Runnable {
    final f owner;

    FillAmountsTask(f view) {
        owner = view;
    }

    @Override
    public void run() {
        Random random = new Random();
        owner.smallAmountText.setText(owner.amountFormat.format(random.nextInt(90) + 10));
        owner.mediumAmountText.setText(owner.amountFormat.format(random.nextInt(900) + 100));
        owner.largeAmountText.setText(owner.amountFormat.format(random.nextInt(9000) + 1000));
    }
}
