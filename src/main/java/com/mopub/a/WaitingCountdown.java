package com.mopub.a;

import android.os.CountDownTimer;

/**
 * Counts the waiting seconds down, then shows the reward text.
 */
class WaitingCountdown extends CountDownTimer {
    final i owner;

    WaitingCountdown(i view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.countdownText.setText(String.valueOf(millisUntilFinished / 1000 + 1));
    }

    @Override
    public void onFinish() {
        owner.countdownText.setText("");
        owner.showRandomText();
    }
}
