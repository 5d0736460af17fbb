package com.mopub.a;

import android.content.Context;
import android.support.annotation.NonNull;

/**
 * The default promo overlay: the reward panel.
 */
public class l extends f {
    public l(@NonNull Context context) {
        super(context);
    }
}
