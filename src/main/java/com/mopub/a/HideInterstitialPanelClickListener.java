package com.mopub.a;

import android.view.View;

import com.core.R;

class HideInterstitialPanelClickListener implements View.OnClickListener{

    final i owner;

    HideInterstitialPanelClickListener(i interstitialView) {
        owner = interstitialView;
    }

    @Override
    public void onClick(View v) {
        owner.findViewById(R.id.NyvFrR).setVisibility(View.GONE);
        if (owner.listener!=null){
            owner.listener.onClose();
        }
    }
}
