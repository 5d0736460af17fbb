/*
 * Interstitial overlay with two modes chosen by variant. Variant 0 shows a waiting layout with a
 * six-second countdown and fading images. Variants 1 and 2 play a Lottie animation whose frame
 * updates go to InterstitialProgressListener. The constructor's call to initView inflates the
 * variant's layout, binds the views and then starts the chosen mode. The helper timers, tasks and
 * listeners created here each receive this view, and the package-visible methods give them a way
 * back into it.
 */
package com.mopub.a;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.core.R;
import com.core.StringDecoder;
import com.calleto.android.DebugLog;

import java.util.Random;

public class i extends j {

    private CountDownTimer countdown;
    private RelativeLayout waitingLayout;
    private RelativeLayout animationLayout;
    private RelativeLayout panelOpener;
    private LottieAnimationView animationView;
    TextView progressText;
    boolean randomTextShown=false;
    TextView countdownText;
    ImageView rewardImage;
    ImageView waitingImage;
    AnimationSet rewardAnimation;
    private Animation rewardInAnimation;
    private AlphaAnimation waitingAnimation;


    public i(@NonNull Context context) {
        super(context);
    }

    final void showRandomText() {
        Random random = new Random();
        // nextInt(40) + 20 gives a value from 20 to 59 inclusive, which is formatted into string
        // v0mfPQ.
        int i = random.nextInt(40) + 20;
        progressText.setText(String.format(getResources().getString(R.string.v0mfPQ), i));
    }

    private void startWaiting() {
        // Layouts are swapped only when needed, so a repeated call leaves visibility unchanged.
        if (waitingLayout.getVisibility() != View.VISIBLE) {
            waitingLayout.setVisibility(View.VISIBLE);
            animationLayout.setVisibility(View.GONE);
        }

        // The countdown gets 6000 ms in total with 500 ms ticks. EndWaitingTask is posted for the
        // same 6000 ms, so waiting ends when the countdown does. On detach the timer is cancelled
        // here and the task is removed by j's removeCallbacksAndMessages.
        countdown = new WaitingCountdown(this,6000, 500);
        countdown.start();

        handler.postDelayed(new EndWaitingTask(this),6000);
    }

    private void playAnimation(String animName, String assetDir) {
        if (animationLayout.getVisibility() != View.VISIBLE) {
            animationLayout.setVisibility(View.VISIBLE);
            waitingLayout.setVisibility(View.GONE);
        }
        animationView.setAnimation(animName);
        animationView.loop(false);
        animationView.setImageAssetsFolder(assetDir);
        animationView.playAnimation();
        animationView.addAnimatorUpdateListener(new InterstitialProgressListener(this));
    }

    final void endWaiting() {
        // Cancels the alpha animation that bindViews started on waitingImage, then starts the
        // fade-out on the same image. WaitingFadeOutListener handles that fade-out.
        waitingAnimation.cancel();
        AlphaAnimation fadeout = (AlphaAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.x7jtfr);
        waitingImage.startAnimation(fadeout);
        fadeout.setAnimationListener(new WaitingFadeOutListener(this));
    }

    private void startAnimation() {
        String src;
        // Only variants 1 and 2 play an animation. Variant 0, and any other value, starts the
        // waiting countdown instead, which matches the default layout from layoutId.
        switch (variant) {
            case 1:
                src = StringDecoder.decode("");
                playAnimation(src, StringDecoder.decode(""));
                break;
            case 2:
                src = StringDecoder.decode("");
                playAnimation(src, StringDecoder.decode(""));
                break;
            default:
                startWaiting();
                break;
        }
    }

    final void showRewardImage() {
        AlphaAnimation ao = (AlphaAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.drxs2);
        // The fade joins the same AnimationSet that already holds rewardInAnimation, so both run
        // together on rewardImage. Each call adds one more animation to the set.
        rewardAnimation.addAnimation(ao);
        rewardImage.startAnimation(rewardAnimation);
        ao.setAnimationListener(new RewardImageFadeListener(this));
    }

    private void bindViews() {
        animationLayout = findViewById(R.id.FMJCoc);
        animationView = findViewById(R.id.bQ2uDN);

        waitingLayout = findViewById(R.id.aIYxSr);
        panelOpener = findViewById(R.id.FFPqD);

        panelOpener.setOnClickListener(new ShowInterstitialPanelClickListener(this));

        View hideButton = findViewById(R.id.NyvFrR);
        hideButton.setOnClickListener(new HideInterstitialPanelClickListener(this));

        View retryButton = findViewById(R.id.q89nCL);
        retryButton.setOnClickListener(new InterstitialRetryClickListener(this));

        closeView = findViewById(R.id.wrMy);
        closeView.setOnClickListener(new InterstitialCloseClickListener(this));

        rewardImage = findViewById(R.id.scAutQ);
        waitingImage = findViewById(R.id.nNQfhT);
        progressText = findViewById(R.id.Bs8hHr);
        countdownText = findViewById(R.id.EhqtgU);
        waitingAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.v0mfpq);
        waitingImage.startAnimation(waitingAnimation);
        // AnimationSet(true) makes its children share the set's interpolator, so the linear
        // interpolator set below also drives rewardInAnimation.
        rewardAnimation = new AnimationSet(true);
        LinearInterpolator interpolator = new LinearInterpolator();// 插值器
        rewardInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.xourz);
        rewardAnimation.setInterpolator(interpolator);
        rewardAnimation.addAnimation(rewardInAnimation);
        rewardImage.startAnimation(rewardAnimation);
        progressText.setText(getResources().getString(R.string.X7Jtfr));
        adViewContainer = findViewById(R.id.X7Jtfr);

        // Initial visibility matches what startAnimation does: the waiting layout for variant 0,
        // the animation layout otherwise.
        if (variant == firstVariant) {
            waitingLayout.setVisibility(View.VISIBLE);
            animationLayout.setVisibility(View.GONE);
        } else {
            waitingLayout.setVisibility(View.GONE);
            animationLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void initView() {
        super.initView();
        DebugLog.log(com.airbnb.lottie.model.AdSceneLog.TAG, StringDecoder.decode("") + variant);
        // Order matters: layoutId depends on variant, bindViews needs the inflated layout, and
        // startAnimation needs the bound views.
        View root = LayoutInflater.from(getContext()).inflate(layoutId(), this, false);
        addView(root);
        bindViews();
        startAnimation();
    }

    /**
     * Variants 1 and 2 map to their own layouts; 0 and any other value use the waiting layout.
     */
    protected int layoutId() {
        switch (variant) {
            case 1:
                return R.layout.qee1iz;
            case 2:
                return R.layout.t4rebf;
            default:
                return R.layout.c6llod;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // countdown is created only in startWaiting, so it stays null for variants 1 and 2.
        if(countdown!=null){
            countdown.cancel();
        }
    }
}
