package com.dalralor.ness.request.base;

import android.app.Activity;
import android.os.Bundle;

/**
 * A blank screen that hosts the ads needing an activity while they load and show.
 */
public class WaitingActivity extends Activity {
    private static WaitingActivity instance;

    public static WaitingActivity getInstance() {
        return instance;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }
}
