// Stand-in for the ShapeRipple library (com.rodolfonavalon.shaperipplelibrary, not served by Maven
// Central): a view that draws rippleCount circles growing from the centre to the maximum radius
// and fading out, one after the other, while the ripple runs.
package com.rodolfonavalon.shaperipplelibrary;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class ShapeRipple extends View implements ValueAnimator.AnimatorUpdateListener {

    private final Paint ripplePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rippleColor = Color.WHITE;
    private int rippleCount = 1;
    private int rippleMaximumRadius;
    private float fraction;
    private ValueAnimator animator;

    public ShapeRipple(Context context) {
        this(context, null);
    }

    public ShapeRipple(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only the paint is set up here and the XML attributes are ignored, unlike the library, which
     * reads ripple settings such as colour and count from them.
     */
    public ShapeRipple(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ripplePaint.setStyle(Paint.Style.FILL);
    }

    public void setRippleColor(int color) {
        rippleColor = color;
        invalidate();
    }

    public void setRippleCount(int count) {
        rippleCount = Math.max(1, count);
        invalidate();
    }

    public void setRippleMaximumRadius(int radius) {
        rippleMaximumRadius = radius;
        invalidate();
    }

    /**
     * Starts the ripple, repeating every 1.5 s until the view is detached.
     */
    public void startRipple() {
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(this);
        animator.start();
    }

    /**
     * The stub keeps stopRipple private, so only detaching stops it, while the library exposes it
     * to callers.
     */
    private void stopRipple() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        fraction = (float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopRipple();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < rippleCount; i++) {
            // The circles are spread evenly over one period.
            float f = (fraction + (float) i / rippleCount) % 1f;
            ripplePaint.setColor(rippleColor);
            ripplePaint.setAlpha((int) (Color.alpha(rippleColor) * (1f - f)));
            canvas.drawCircle(cx, cy, rippleMaximumRadius * f, ripplePaint);
        }
    }
}
