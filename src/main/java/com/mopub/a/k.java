package com.mopub.a;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * The gift promo overlay: the waiting view, with icons that fly along a track (IconFlight).
 */
public class k extends i {
    /** The track's length: the screen's width. */
    final int trackLength;

    public k(@NonNull Context context) {
        super(context);
        trackLength = getResources().getDisplayMetrics().widthPixels;
    }

    /** Where an icon flies to from the start: out to the left, and down by curve, gap and its size. */
    final int[] flightEnd(View icon, int curve, int gap) {
        return new int[]{-icon.getMeasuredWidth(), curve + gap + icon.getMeasuredWidth()};
    }
}
