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

    protected LottieAnimationView v0mfPQ;
    protected TextView TsCNwL_3;
    protected TextView X7Jtfr;
    String T4REBf;
    String qEe1iZ;
    private String EhtZt4;

    public g(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void TsCNwL() {
        super.TsCNwL();
        View root = LayoutInflater.from(getContext()).inflate(R.layout.v6bewe, this, false);
        addView(root);
        xOurZ = findViewById(R.id.X7Jtfr);
        TsCNwL_3 = findViewById(R.id.GonJtK);
        TsCNwL_3.setText(getResources().getString(R.string.hDtKjb));
        this.X7Jtfr = findViewById(R.id.QxCyD);
        this.EhtZt4 = getResources().getString(R.string.hDtKjb);
        this.qEe1iZ = getResources().getString(R.string.ZZ3rF);

        v0mfPQ = findViewById(R.id.bQ2uDN);
        TsCNwL(StringDecoder.decode(""), StringDecoder.decode(""));

        PgARr0 = findViewById(R.id.bmiKTA);
        PgARr0.setOnClickListener(new qCaTq(this));


    }

    protected void TsCNwL(String animName, String assetsDir) {
        v0mfPQ.setAnimation(animName);
        v0mfPQ.loop(false);
        v0mfPQ.setImageAssetsFolder(assetsDir);
        v0mfPQ.playAnimation();
        v0mfPQ.addAnimatorUpdateListener(new HgYaWr(this));

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (v0mfPQ != null) {
            if (v0mfPQ.isAnimating()) {
                v0mfPQ.cancelAnimation();
            }
        }
    }
}
