package com.mopub.a;

import android.view.View;

/**
 * The overlay's close button.
 */
class LoadingCloseClickListener implements View.OnClickListener {
    final g owner;

    LoadingCloseClickListener(g view) {
        owner = view;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null) {
            owner.listener.onClose();
        }
    }
}
