package com.mopub.loading;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.core.R;

/**
 * The loading overlay with an animation whose progress is written under it.
 */
public class LottieLoadingView extends BaseAdView {
    TextView subtitleView;
    String secondaryText;
    String hint;

    public LottieLoadingView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        addView(LayoutInflater.from(getContext()).inflate(R.layout.v6bewe, this, false));
        adViewContainer = findViewById(R.id.X7Jtfr);
        subtitleView = findViewById(R.id.QxCyD);
        secondaryText = getResources().getString(R.string.ZZ3rF);
        LottieAnimationView animationView = findViewById(R.id.bQ2uDN);
        animationView.addAnimatorUpdateListener(new ProgressTextUpdater(this));
        closeView = findViewById(R.id.bmiKTA);
        closeView.setOnClickListener(new ConfirmClickListener(this));
    }
}
