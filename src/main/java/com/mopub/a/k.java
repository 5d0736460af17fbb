package com.mopub.a;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

/**
 * The gift promo overlay: the waiting view, with icons that fly along a track (edPfNF).
 */
public class k extends i {
    /** The track's length: the screen's width. */
    final int iizcHy;

    public k(@NonNull Context context) {
        super(context);
        iizcHy = getResources().getDisplayMetrics().widthPixels;
    }

    /** Where an icon flies to from the start: out to the left, and down by curve, gap and its size. */
    final int[] TsCNwL(View icon, int curve, int gap) {
        return new int[]{-icon.getMeasuredWidth(), curve + gap + icon.getMeasuredWidth()};
    }
}
