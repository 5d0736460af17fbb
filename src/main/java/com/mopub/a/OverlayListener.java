package com.mopub.a;

public interface OverlayListener {
    void onClose();
    void onRetry();
}
