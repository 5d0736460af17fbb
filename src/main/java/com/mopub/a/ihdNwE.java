package com.mopub.a;

import android.view.View;

import com.core.R;

class ihdNwE implements View.OnClickListener{

    final i TsCNwL;

    ihdNwE(i interstitialView) {
        TsCNwL = interstitialView;
    }

    @Override
    public void onClick(View v) {
        TsCNwL.findViewById(R.id.NyvFrR).setVisibility(View.GONE);
        if (TsCNwL.drXS2!=null){
            TsCNwL.drXS2.a();
        }
    }
}
