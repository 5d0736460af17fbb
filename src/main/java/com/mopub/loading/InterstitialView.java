package com.mopub.loading;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.core.R;

/**
 * The waiting overlay: an image fades in and out while a ticker runs; a panel button closes the
 * panel or asks for the ad again.
 */
public class InterstitialView extends BaseAdView {
    ImageView leftImage;
    AnimationSet fadeSet;
    TextView skipText;

    public InterstitialView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        addView(LayoutInflater.from(getContext()).inflate(R.layout.c6llod, this, false));
        adViewContainer = findViewById(R.id.X7Jtfr);
        leftImage = findViewById(R.id.nNQfhT);
        skipText = findViewById(R.id.EhqtgU);
        findViewById(R.id.FFPqD).setOnClickListener(new PanelToggleClickListener(this));
        closeView = findViewById(R.id.wrMy);
        closeView.setOnClickListener(new CallbackClickListener(this));
        new TextTickerTimer(this, 3000, 500).start();
        handler.postDelayed(new RestartRunnable(this), 500);
    }

    void fadeInImage() {
        leftImage.setVisibility(View.VISIBLE);
        fadeSet = new AnimationSet(true);
        fadeSet.addAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.v0mfpq));
        leftImage.startAnimation(fadeSet);
    }

    void fadeOutImage() {
        AlphaAnimation fadeOut = (AlphaAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.x7jtfr);
        fadeOut.setStartOffset(1000);
        fadeOut.setAnimationListener(new FadeOutListener(this));
        leftImage.startAnimation(fadeOut);
    }
}
