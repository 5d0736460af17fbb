/*
 * Shows a loading overlay. It inflates a fixed layout, sets a title and keeps two status strings,
 * then plays a non-looping Lottie animation whose frame updates go to LoadingProgressListener. The
 * animation is cancelled if it is still running when the view is detached.
 */
package com.mopub.a;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.core.R;
import com.core.StringDecoder;

public class g extends j {

    protected LottieAnimationView animationView;
    protected TextView titleText;
    protected TextView progressText;
    String T4REBf;
    String doneText;
    private String loadingText;

    public g(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        View root = LayoutInflater.from(getContext()).inflate(R.layout.v6bewe, this, false);
        addView(root);
        adViewContainer = findViewById(R.id.X7Jtfr);
        titleText = findViewById(R.id.GonJtK);
        titleText.setText(getResources().getString(R.string.hDtKjb));
        this.progressText = findViewById(R.id.QxCyD);
        // loadingText holds the same resource the title was just given, so the title starts out in
        // its loading state.
        this.loadingText = getResources().getString(R.string.hDtKjb);
        this.doneText = getResources().getString(R.string.ZZ3rF);

        animationView = findViewById(R.id.bQ2uDN);
        // Called from initView, which the j constructor runs, so the animation starts while the
        // view is still being built.
        playAnimation(StringDecoder.decode(""), StringDecoder.decode(""));

        closeView = findViewById(R.id.bmiKTA);
        closeView.setOnClickListener(new LoadingCloseClickListener(this));


    }

    protected void playAnimation(String animName, String assetsDir) {
        animationView.setAnimation(animName);
        animationView.loop(false);
        animationView.setImageAssetsFolder(assetsDir);
        animationView.playAnimation();
        // The update listener is attached right after playback starts, and each call to this
        // method attaches another one.
        animationView.addAnimatorUpdateListener(new LoadingProgressListener(this));

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling stops the non-looping animation from running on after the view has left the
        // window.
        if (animationView != null) {
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
        }
    }
}
