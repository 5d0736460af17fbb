package com.google.android.exoplayer2.drm;

/**
 * Stand-in for ExoPlayer's DrmInitData (ExoPlayer is not served): the DRM data a format may carry.
 * The app's streams carry none, so formats are given null.
 */
public final class DrmInitData {

    private DrmInitData() {
    }
}
