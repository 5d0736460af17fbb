package com.mopub.a;

import android.view.View;

/**
 * Shows an overlay's close view once its delay has passed.
 */
class zGwCIO implements Runnable {
    final j TsCNwL;

    zGwCIO(j view) {
        TsCNwL = view;
    }

    @Override
    public void run() {
        if (TsCNwL.PgARr0 != null) {
            TsCNwL.PgARr0.setVisibility(View.VISIBLE);
        }
    }
}
