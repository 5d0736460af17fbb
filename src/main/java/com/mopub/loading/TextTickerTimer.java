/*
 * Counts down for InterstitialView's skip text. Each tick picks one of three decoded strings from
 * the remaining time, and when the timer ends the skip text is hidden.
 */
package com.mopub.loading;

import android.os.CountDownTimer;
import android.view.View;

import com.core.StringDecoder;

class TextTickerTimer extends CountDownTimer {
    final InterstitialView owner;

    TextTickerTimer(InterstitialView interstitialView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = interstitialView;
    }

    @Override
    public void onFinish() {
        owner.skipText.setVisibility(View.GONE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The phase comes from the exact remaining milliseconds rather than a tick count. With
        // 2999 ms left, 3000 % 3 gives 0; with 3000 ms left, 3001 % 3 gives 1. Remaining time is
        // never negative, so the default branch is not reached.
        int phase = (int) ((millisUntilFinished + 1) % 3);
        switch (phase) {
            case 0:
                owner.skipText.setText(StringDecoder.decode("RktC"));
                return;
            case 1:
                owner.skipText.setText(StringDecoder.decode("Rg=="));
                return;
            case 2:
                owner.skipText.setText(StringDecoder.decode("Rks="));
                return;
            default:
        }
    }
}
