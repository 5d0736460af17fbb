package com.mopub.a;

import android.view.View;

/**
 * Shows an overlay's close view once its delay has passed.
 */
class ShowCloseViewRunnable implements Runnable {
    final j owner;

    ShowCloseViewRunnable(j view) {
        owner = view;
    }

    @Override
    public void run() {
        if (owner.closeView != null) {
            owner.closeView.setVisibility(View.VISIBLE);
        }
    }
}
