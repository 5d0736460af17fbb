/*
 * Full-bleed launch background that slowly zooms in: attaching to a window starts a linear
 * 2-second scale from 1 to 1.08, and detaching stops it. When the animation runs to its end, the
 * Completable set through setAnimationListener is told, so the caller can move on. The listener
 * must be set before the animation starts, because startAnimation registers for end events only if
 * a listener is present at that moment.
 */
package work.module.start;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

public class LaunchBgView extends AppCompatImageView implements Animator.AnimatorListener, ValueAnimator.AnimatorUpdateListener
{
	private Completable listener;
	private ValueAnimator animator;

	public LaunchBgView(Context context)
	{
		this(context, null);
	}
	public LaunchBgView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public LaunchBgView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		configureView();
	}

	private void configureView()
	{
		setScaleType(ScaleType.CENTER_CROP);
	}

	public void setAnimationListener(Completable listener)
	{
		this.listener = listener;
	}

	/**
	 * Creates the animator once and reuses it on later starts; since end events are registered
	 * only when a listener exists, a listener set after this call is not told when this run ends.
	 */
	public void startAnimation()
	{
		if (animator == null)
		{
			animator = ValueAnimator.ofFloat(1, 1.08f);
			animator.setDuration(2000);
			animator.setInterpolator(new LinearInterpolator());
		}
		// Added on every start, since stopAnimation removes it.
		animator.addUpdateListener(this);
		if (listener != null)
		{
			animator.addListener(this);
		}
		animator.start();
	}

	/**
	 * Listeners are removed before cancel because cancelling a ValueAnimator also delivers
	 * onAnimationEnd, which would otherwise report completion for an interrupted zoom.
	 */
	public void stopAnimation()
	{
		if (animator != null)
		{
			animator.removeAllListeners();
			animator.removeAllUpdateListeners();
			animator.cancel();
		}
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		startAnimation();
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		stopAnimation();
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
	}

	@Override
	public void onAnimationStart(Animator animator)
	{

	}

	@Override
	public void onAnimationEnd(Animator animator)
	{
		if (listener != null)
		{
			listener.onComplete();
		}
	}

	@Override
	public void onAnimationCancel(Animator animator)
	{

	}

	@Override
	public void onAnimationRepeat(Animator animator)
	{

	}

	@Override
	public void onAnimationUpdate(ValueAnimator animator)
	{
		// Scale grows linearly with time: at 1000 ms of the 2000 ms run the value is 1.04, applied
		// equally on both axes so the image keeps its aspect ratio.
		float scale = (float) animator.getAnimatedValue();
		setScaleX(scale);
		setScaleY(scale);
	}
}
