package com.mopub.loading;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.airbnb.lottie.LottieAnimationView;
import com.core.R;

/**
 * The plain loading overlay; a tap on it closes it.
 */
public class PromoView extends BaseAdView {
    public PromoView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        addView(LayoutInflater.from(getContext()).inflate(R.layout.xourz, this, false));
        LottieAnimationView animationView = findViewById(R.id.v0mfPQ);
        animationView.loop(true);
        closeView = this;
        setOnClickListener(new BannerClickListener(this));
    }
}
