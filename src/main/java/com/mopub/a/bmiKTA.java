package com.mopub.a;

import android.view.View;

/**
 * The overlay's close button.
 */
class bmiKTA implements View.OnClickListener {
    final f TsCNwL;

    bmiKTA(f view) {
        TsCNwL = view;
    }

    @Override
    public void onClick(View v) {
        if (TsCNwL.drXS2 != null) {
            TsCNwL.drXS2.a();
        }
    }
}
