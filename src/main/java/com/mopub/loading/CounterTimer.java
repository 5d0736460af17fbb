/*
 * Drives PromoRewardView's counter text. Each tick raises tickCount and shows it after a string
 * resource prefix. On finish the count is reset, a random text replaces it and the gift move
 * animation starts.
 */
package com.mopub.loading;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;

import com.core.R;
import com.core.StringDecoder;

class CounterTimer extends CountDownTimer {
    final PromoRewardView owner;

    CounterTimer(PromoRewardView promoRewardView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = promoRewardView;
    }

    @SuppressLint("StringFormatMatches")
    @Override
    public void onFinish() {
        // Reset first so a restarted timer counts from 1 again; with PromoRewardView's 6000 ms, 60
        // ms timer the count reaches about 100 before this runs.
        owner.tickCount = 0;
        owner.showRandomText();

        owner.startMoveAnimation();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onTick(long millisUntilFinished) {
        owner.tickCount++;
        owner.countText.setText(owner.getResources().getString(R.string.xOurZ) + " " + owner.tickCount + StringDecoder.decode("TQ=="));
    }
}
