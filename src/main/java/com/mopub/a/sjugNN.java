package com.mopub.a;

import android.view.View;

/**
 * The overlay's close button.
 */
class sjugNN implements View.OnClickListener {
    final i TsCNwL;

    sjugNN(i view) {
        TsCNwL = view;
    }

    @Override
    public void onClick(View v) {
        if (TsCNwL.drXS2 != null) {
            TsCNwL.drXS2.a();
        }
    }
}
