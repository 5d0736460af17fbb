/*
 * Loading overlay holding a looping Lottie animation, 50 dp square, centred in the frame.
 * Overriding setVisibility ties playback to visibility: VISIBLE plays the animation, any other
 * value cancels it, and detaching also cancels it. Nothing in the constructor starts playback.
 */
package work.module.surface;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calleto.android.ScreenUtil;

import daily.fitness.body.exercise.R;

public class LoadedView extends FrameLayout
{
	private LottieAnimationView lottieView;

	private int size = ScreenUtil.dpToPx(50);

	public LoadedView(Context context)
	{
		this(context, null);
	}

	public LoadedView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public LoadedView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		initView();
	}

	private void initView()
	{
		// Being focusable and clickable lets the frame take focus and consume taps, so views
		// beneath it do not receive them.
		setFocusable(true);
		setClickable(true);
		lottieView = new LottieAnimationView(getContext());
		lottieView.setAnimation(R.raw.animation_loading);
		lottieView.loop(true);
		addView(lottieView, new LayoutParams(size, size, Gravity.CENTER));
	}

	@Override
	public void setVisibility(int visibility)
	{
		super.setVisibility(visibility);
		if (visibility == View.VISIBLE)
		{
			startLoading();
		} else
		{
			cancelLoading();
		}
	}

	private void cancelLoading()
	{
		lottieView.cancelAnimation();
	}

	private void startLoading()
	{
		lottieView.playAnimation();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		cancelLoading();
	}
}
