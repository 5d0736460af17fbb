/*
 * Shows a looping Lottie animation in one of two layouts, picked at random each time the view is
 * built.
 */
package com.mopub.a;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.airbnb.lottie.LottieAnimationView;
import com.core.R;
import com.core.StringDecoder;

import java.util.Random;

public class h extends j {

    public h(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();

        Random random = new Random();
        // nextInt(3) yields 0, 1 or 2. Values 0 and 1 share layout xourz with different
        // animations, and 2 uses v0mfpq, so xourz appears about two times in three.
        int randInt = random.nextInt(3);

        int layout;
        String src;

        if (randInt == 0) {
            layout = R.layout.xourz;
            src = StringDecoder.decode("");
        } else if (randInt == 1) {
            layout = R.layout.xourz;
            src = StringDecoder.decode("");
        } else {
            layout = R.layout.v0mfpq;
            src = StringDecoder.decode("");
        }
        addView(LayoutInflater.from(getContext()).inflate(layout, this, false));

        // Both layouts must contain a view with id v0mfPQ. This class sets neither closeView nor
        // adViewContainer, so getAdViewContainer returns null for it.
        LottieAnimationView animationView = findViewById(R.id.v0mfPQ);
        animationView.setAnimation(src);
        animationView.loop(true);
        animationView.playAnimation();



    }
}
