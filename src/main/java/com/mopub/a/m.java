package com.mopub.a;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The loading overlay shown while an ad is fetched again.
 */
public class m extends h {
    public m(@NonNull Context context) {
        super(context);
    }
}
