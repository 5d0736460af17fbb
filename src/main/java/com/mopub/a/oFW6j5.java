package com.mopub.a;

import android.view.View;

import com.core.R;

/**
 * Closes the reward panel when it is open, else asks for the ad again.
 */
class oFW6j5 implements View.OnClickListener {
    final f TsCNwL;

    oFW6j5(f view) {
        TsCNwL = view;
    }

    @Override
    public void onClick(View v) {
        View panel = TsCNwL.findViewById(R.id.DNd3N7);
        if (panel.getVisibility() == View.VISIBLE) {
            panel.setVisibility(View.GONE);
        } else if (TsCNwL.drXS2 != null) {
            TsCNwL.drXS2.b();
        }
    }
}
