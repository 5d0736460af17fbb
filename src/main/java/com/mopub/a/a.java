package com.mopub.a;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The reward promo overlay: the loading animation with its reward texts.
 */
public class a extends g {
    public a(@NonNull Context context) {
        super(context);
    }
}
