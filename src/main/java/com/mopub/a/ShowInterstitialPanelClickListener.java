package com.mopub.a;

import android.view.View;

import com.core.R;

class ShowInterstitialPanelClickListener implements View.OnClickListener{

    final i owner;

    ShowInterstitialPanelClickListener(i interstitialView) {
        owner = interstitialView;
    }

    @Override
    public void onClick(View v) {
        owner.findViewById(R.id.NyvFrR).setVisibility(View.VISIBLE);
    }
}
