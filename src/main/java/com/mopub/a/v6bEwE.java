package com.mopub.a;

import android.view.View;

/**
 * Asks for the ad again.
 */
class v6bEwE implements View.OnClickListener {
    final i TsCNwL;

    v6bEwE(i view) {
        TsCNwL = view;
    }

    @Override
    public void onClick(View v) {
        if (TsCNwL.drXS2 != null) {
            TsCNwL.drXS2.b();
        }
    }
}
