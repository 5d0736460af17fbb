package com.mopub.a;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * A loading overlay whose close view appears when showCloseView() is called.
 */
public class d extends h {
    public d(@NonNull Context context) {
        super(context);
    }

    final void showCloseView() {
        setCloseViewVisible(0);
    }
}
