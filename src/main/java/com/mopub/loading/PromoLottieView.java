/*
 * Ad view that inflates its layout into the base view and shows a title. It plays a one-shot
 * Lottie animation whose asset pair depends on whether the device has an accelerometer. The same
 * check picks the label text; the hint text is loaded as well, and the close view gets a
 * RewardClickListener. Animation progress goes to a LottieProgressListener, and a running
 * animation is cancelled when the view leaves the window.
 */
package com.mopub.loading;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.core.R;
import com.core.StringDecoder;
import com.mopub.mobileads.ScreenUtils;

public class PromoLottieView extends BaseAdView {

    public PromoLottieView(@NonNull Context context) {
        super(context);
    }

    protected LottieAnimationView lottieView;
    protected TextView titleView;

    protected TextView subtitleView;

    String description;


    String label;
    String hintText;


    @Override
    protected void initView() {
        super.initView();
        // The layout must be added before the lookups below, which search inside this view.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.v6bewe, this, false));

        adViewContainer = findViewById(R.id.X7Jtfr);
        titleView = findViewById(R.id.GonJtK);
        titleView.setText(getResources().getString(R.string.oQTi));

        subtitleView = findViewById(R.id.QxCyD);
        // Checked once and used for both the label and the animation choice, so the two always
        // agree.
        boolean shake = ScreenUtils.hasAccelerometer(getContext());
        label = getResources().getString(shake ? R.string.T4REBf : R.string.EnFf3d);
        hintText = getResources().getString(R.string.EhtZt4);

        lottieView = findViewById(R.id.bQ2uDN);

        String anim, dir;
        if (shake) {
            anim = StringDecoder.decode("");
            dir = StringDecoder.decode("");
        } else {
            anim = StringDecoder.decode("");
            dir = StringDecoder.decode("");
        }
        playLottie(anim, dir);

        closeView = findViewById(R.id.bmiKTA);
        closeView.setOnClickListener(new RewardClickListener(this));
    }

    protected void playLottie(String anim, String dir) {
        lottieView.setAnimation(anim);
        lottieView.loop(false);
        lottieView.setImageAssetsFolder(dir);
        lottieView.playAnimation();
        // Each call adds a new progress listener without removing earlier ones.
        lottieView.addAnimatorUpdateListener(new LottieProgressListener(this));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The null check covers the case where initView has not yet bound the animation view.
        if (lottieView != null && lottieView.isAnimating()) {
            lottieView.cancelAnimation();
        }
    }
}
