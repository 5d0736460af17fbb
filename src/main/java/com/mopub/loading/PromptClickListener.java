/*
 * Click handler for an OverlayView that forwards each click to the view's listener as a close,
 * skipping the call while the listener is null.
 */
package com.mopub.loading;

import android.view.View;

class PromptClickListener implements View.OnClickListener {

    final OverlayView overlayView;

    PromptClickListener(OverlayView overlayView) {
        this.overlayView = overlayView;
    }

    @Override
    public void onClick(View view) {
        if (this.overlayView.listener != null) {
            this.overlayView.listener.onClose();
        }
    }
}
