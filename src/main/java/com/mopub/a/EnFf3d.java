package com.mopub.a;

import android.view.View;

import com.core.R;

/**
 * Opens the reward panel.
 */
class EnFf3d implements View.OnClickListener {
    final f TsCNwL;

    EnFf3d(f view) {
        TsCNwL = view;
    }

    @Override
    public void onClick(View v) {
        TsCNwL.findViewById(R.id.DNd3N7).setVisibility(View.VISIBLE);
    }
}
