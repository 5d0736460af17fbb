package com.mopub.a;

import android.view.View;

import com.core.R;

class eKAKCj implements View.OnClickListener{

    final i TsCNwL;

    eKAKCj(i interstitialView) {
        TsCNwL = interstitialView;
    }

    @Override
    public void onClick(View v) {
        TsCNwL.findViewById(R.id.NyvFrR).setVisibility(View.VISIBLE);
    }
}
