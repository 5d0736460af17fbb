package com.mopub.a;

import android.view.View;

/**
 * The overlay's close button.
 */
class qCaTq implements View.OnClickListener {
    final g TsCNwL;

    qCaTq(g view) {
        TsCNwL = view;
    }

    @Override
    public void onClick(View v) {
        if (TsCNwL.drXS2 != null) {
            TsCNwL.drXS2.a();
        }
    }
}
