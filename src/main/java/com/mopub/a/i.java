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

    private CountDownTimer qCaTq;
    private RelativeLayout qEe1iZ;
    private RelativeLayout X7Jtfr;
    private RelativeLayout zk1Pd;
    private LottieAnimationView v0mfPQ;
    TextView oFW6j5_2;
    boolean TsCNwL_3=false;
    TextView bmiKTA;
    ImageView EhtZt4;
    ImageView T4REBf;
    AnimationSet EnFf3d;
    private Animation GIiaXw;
    private AlphaAnimation oQTi;


    public i(@NonNull Context context) {
        super(context);
    }

    final void F5WJUH() {
        Random random = new Random();
        int i = random.nextInt(40) + 20;
        oFW6j5_2.setText(String.format(getResources().getString(R.string.v0mfPQ), i));
    }

    private void PgARr0() {
        if (qEe1iZ.getVisibility() != View.VISIBLE) {
            qEe1iZ.setVisibility(View.VISIBLE);
            X7Jtfr.setVisibility(View.GONE);
        }

        qCaTq = new nNQfhT(this,6000, 500);
        qCaTq.start();

        ZZ3rF.postDelayed(new scAutQ(this),6000);
    }

    private void TsCNwL(String animName, String assetDir) {
        if (X7Jtfr.getVisibility() != View.VISIBLE) {
            X7Jtfr.setVisibility(View.VISIBLE);
            qEe1iZ.setVisibility(View.GONE);
        }
        v0mfPQ.setAnimation(animName);
        v0mfPQ.loop(false);
        v0mfPQ.setImageAssetsFolder(assetDir);
        v0mfPQ.playAnimation();
        v0mfPQ.addAnimatorUpdateListener(new iizcHy(this));
    }

    final void ZZ3rF() {
        oQTi.cancel();
        AlphaAnimation fadeout = (AlphaAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.x7jtfr);
        T4REBf.startAnimation(fadeout);
        fadeout.setAnimationListener(new bQ2uDN(this));
    }

    private void drXS2() {
        String src;
        switch (k) {
            case 1:
                src = StringDecoder.decode("");
                TsCNwL(src, StringDecoder.decode(""));
                break;
            case 2:
                src = StringDecoder.decode("");
                TsCNwL(src, StringDecoder.decode(""));
                break;
            default:
                PgARr0();
                break;
        }
    }

    final void hDtKjb() {
        AlphaAnimation ao = (AlphaAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.drxs2);
        EnFf3d.addAnimation(ao);
        EhtZt4.startAnimation(EnFf3d);
        ao.setAnimationListener(new sroGhu(this));
    }

    private void xOurZ() {
        X7Jtfr = findViewById(R.id.FMJCoc);
        v0mfPQ = findViewById(R.id.bQ2uDN);

        qEe1iZ = findViewById(R.id.aIYxSr);
        zk1Pd = findViewById(R.id.FFPqD);

        zk1Pd.setOnClickListener(new eKAKCj(this));

        View mbtn_hide = findViewById(R.id.NyvFrR);
        mbtn_hide.setOnClickListener(new ihdNwE(this));

        View mbtn_run = findViewById(R.id.q89nCL);
        mbtn_run.setOnClickListener(new v6bEwE(this));

        PgARr0 = findViewById(R.id.wrMy);
        PgARr0.setOnClickListener(new sjugNN(this));

        EhtZt4 = findViewById(R.id.scAutQ);
        T4REBf = findViewById(R.id.nNQfhT);
        oFW6j5_2 = findViewById(R.id.Bs8hHr);
        bmiKTA = findViewById(R.id.EhqtgU);
        oQTi = (AlphaAnimation) AnimationUtils.loadAnimation(getContext(), R.anim.v0mfpq);
        T4REBf.startAnimation(oQTi);
        EnFf3d = new AnimationSet(true);
        LinearInterpolator interpolator = new LinearInterpolator();// 插值器
        GIiaXw = AnimationUtils.loadAnimation(getContext(), R.anim.xourz);
        EnFf3d.setInterpolator(interpolator);
        EnFf3d.addAnimation(GIiaXw);
        EhtZt4.startAnimation(EnFf3d);
        oFW6j5_2.setText(getResources().getString(R.string.X7Jtfr));
        xOurZ = findViewById(R.id.X7Jtfr);

        if (k == hDtKjb) {
            qEe1iZ.setVisibility(View.VISIBLE);
            X7Jtfr.setVisibility(View.GONE);
        } else {
            qEe1iZ.setVisibility(View.GONE);
            X7Jtfr.setVisibility(View.VISIBLE);
        }
    }


    @Override
    protected void TsCNwL() {
        super.TsCNwL();
        DebugLog.log(com.airbnb.lottie.model.AdSceneLog.TAG, StringDecoder.decode("") + k);
        View root = LayoutInflater.from(getContext()).inflate(X7Jtfr(), this, false);
        addView(root);
        xOurZ();
        drXS2();
    }

    protected int X7Jtfr() {
        switch (k) {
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
        if(qCaTq!=null){
            qCaTq.cancel();
        }
    }
}
