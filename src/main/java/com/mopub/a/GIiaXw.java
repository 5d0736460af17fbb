package com.mopub.a;

import android.view.View;

/**
 * Closes the reward panel and the overlay.
 */
class GIiaXw implements View.OnClickListener {
    final f TsCNwL;

    GIiaXw(f view) {
        TsCNwL = view;
    }

    @Override
    public void onClick(View v) {
        v.setVisibility(View.GONE);
        if (TsCNwL.drXS2 != null) {
            TsCNwL.drXS2.a();
        }
    }
}
