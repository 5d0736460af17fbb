package com.mopub.loading;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.core.R;

/**
 * The reward panel overlay: a button opens the panel, which closes the overlay, and a second
 * button closes the panel or asks for the ad again.
 */
public class RewardView extends BaseAdView {
    public RewardView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        addView(LayoutInflater.from(getContext()).inflate(R.layout.oqti, this, false));
        findViewById(R.id.zGwCIO).setOnClickListener(new ShowPanelClickListener(this));
        findViewById(R.id.DNd3N7).setOnClickListener(new HideOverlayClickListener(this));
        findViewById(R.id.Wtl3R3).setOnClickListener(new ToggleRewardPanelClickListener(this));
        closeView = findViewById(R.id.xcdNTR);
        adViewContainer = findViewById(R.id.X7Jtfr);
    }
}
