/*
 * Image view that stretches a fixed drawable over its bounds and paints a circle filled with a
 * diagonal linear gradient on top of it. The gradient and its matrix are created whenever the view
 * gets a non-zero width, and onDraw paints the circle only once the matrix exists. A 2-second
 * animator from 0 to 1, repeating without end, is built in the constructor, handed to a
 * TranslateUpdateListener that receives this view, started on attach if the view is shown and
 * cancelled on detach.
 */
package work.module.surface;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import daily.fitness.body.exercise.R;

public class MainNoAdView extends AppCompatImageView
{
	private Paint gradientPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private ValueAnimator sweepAnimator;
	/**
	 * Size, offsets, matrix and gradient are package-private, so same-package code such as the
	 * update listener can read and change them between frames.
	 */
	int height;
	int          width;
	float        offsetX    = 0;
	float        offsetY    = 0;
	Matrix       matrix;
	LinearGradient gradient;

	public MainNoAdView(Context context)
	{
		this(context, null);
	}

	public MainNoAdView(Context context, AttributeSet attrs)
	{
		this(context, attrs, 0);
	}

	public MainNoAdView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		setupView();
	}

	private void setupView()
	{
		setScaleType(ScaleType.FIT_XY);
		setImageResource(R.drawable.j3);
		createAnimator();
	}

	private void createAnimator()
	{
		sweepAnimator = ValueAnimator.ofFloat(0, 1);
		sweepAnimator.setDuration(2000);
		sweepAnimator.setRepeatCount(ValueAnimator.INFINITE);
		sweepAnimator.addUpdateListener(new TranslateUpdateListener(this));
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight)
	{
		super.onSizeChanged(width, height, oldWidth, oldHeight);
		this.width = width;
		this.height = height;

		// A zero width skips the rebuild, leaving the previous gradient, or none, in place.
		if (this.width > 0)
		{
			gradient = new LinearGradient(0, 0, this.width, this.height, new int[]{0xFFFFFF,0x73FFFFFF,0xFFFFFF,0x0}, new float[]{0.10f,0.2f,0.1f,0.60f}, Shader.TileMode.CLAMP);
			gradientPaint.setShader(gradient);
			matrix = new Matrix();
			matrix.setTranslate(0, 0);
			gradient.setLocalMatrix(matrix);
		}

	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		if (matrix != null)
		{
			// The circle is centred with a radius of half the width, so in a 200 by 120 view it is
			// centred at (100, 60) with radius 100 and reaches past the top and bottom edges.
			canvas.drawCircle(width / 2, height / 2, width / 2, gradientPaint);
		}
	}

	@Override
	protected void onAttachedToWindow()
	{
		super.onAttachedToWindow();
		if (sweepAnimator != null && isShown())
		{
			// Cancelling first makes each attach restart the sweep from 0.
			sweepAnimator.cancel();
			sweepAnimator.start();
		}
	}

	@Override
	protected void onDetachedFromWindow()
	{
		super.onDetachedFromWindow();
		if (sweepAnimator != null)
		{
			sweepAnimator.cancel();
		}
	}
}
