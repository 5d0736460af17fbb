package com.mopub.a;

import android.os.CountDownTimer;

/**
 * Counts the waiting seconds down, then shows the reward text.
 */
class nNQfhT extends CountDownTimer {
    final i TsCNwL;

    nNQfhT(i view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        TsCNwL = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        TsCNwL.bmiKTA.setText(String.valueOf(millisUntilFinished / 1000 + 1));
    }

    @Override
    public void onFinish() {
        TsCNwL.bmiKTA.setText("");
        TsCNwL.F5WJUH();
    }
}
