/*
 * Image view that spins its content without end around its own centre, one full turn per second at
 * constant speed, starting when it is built. Overriding setVisibility restarts the spin from zero
 * each time the view is made visible and stops it for any other visibility, so a hidden view does
 * not keep animating.
 */
package defpackage;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

public class RotatingImageView extends AppCompatImageView {
    private int durationMs = 1000;// rotation speed
    private Animation rotateAnimation;


    public RotatingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation();
    }
    private void initAnimation(){

        // Pivot values of 0.5 relative to the view place the rotation centre in the middle of the
        // view.
        rotateAnimation=new RotateAnimation(0,360,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());// or you can just use another type of interpolator.
        rotateAnimation.setDuration(durationMs);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        // Keeps the last frame's transform after the animation ends instead of snapping back.
        rotateAnimation.setFillAfter(true);
        startAnimation(rotateAnimation);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if(visibility==View.VISIBLE){
            // Clearing before starting makes the spin restart from 0 degrees, not continue.
            clearAnimation();
            startAnimation(rotateAnimation);
        }
        else{
            clearAnimation();
        }
    }
}
