/*
 * Image view that shows a fixed drawable spinning around its centre without end, one linear turn
 * per second. The rotation starts in the constructor, which takes attributes and so suits XML
 * inflation. setVisibility restarts it from the beginning when the view becomes visible and clears
 * it otherwise.
 */
package work.module.surface;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import daily.fitness.body.exercise.R;

public class RotatedView extends AppCompatImageView
{
	private Animation rotateAnimation;
	private int       duration = 1000;

	public RotatedView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		startRotation();
	}

	private void startRotation()
	{
		setImageResource(R.drawable.ho);
		rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotateAnimation.setInterpolator(new LinearInterpolator());
		rotateAnimation.setDuration(duration);
		rotateAnimation.setRepeatCount(Animation.INFINITE);
		rotateAnimation.setFillAfter(true);
		this.startAnimation(rotateAnimation);
	}

	@Override
	public void setVisibility(int visibility)
	{
		super.setVisibility(visibility);
		if (visibility == View.VISIBLE)
		{
			clearAnimation();
			startAnimation(rotateAnimation);
		}
		else
		{
			clearAnimation();
		}
	}
}
