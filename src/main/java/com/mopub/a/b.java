package com.mopub.a;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The plain loading overlay.
 */
public class b extends h {
    public b(@NonNull Context context) {
        super(context);
    }
}
