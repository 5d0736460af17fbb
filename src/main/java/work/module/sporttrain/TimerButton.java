/*
 * Draws a round button from a filled outer disc, a smaller inner disc and a clockwise progress
 * arc, with either a text label or an image icon in the center. setInnerColor, setOuterColor, the
 * show methods and setProgress store their value and call invalidate so onDraw repaints.
 * onSizeChanged derives the circle size and arc rectangle from the view size. The label is never
 * added as a child view: onMeasure and onLayout hand it the same specs and bounds, and onDraw
 * paints it directly.
 */
package work.module.sporttrain;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calleto.android.ScreenUtil;

import daily.fitness.body.exercise.R;

public class TimerButton extends AppCompatImageView {

    private int ringColor;

    private int innerColor;

    private int outerColor;

    /**
     * 1 means the text label is drawn, 2 the idle icon and 3 the active icon. onDraw checks only
     * for 1 and lets the image view draw in the other cases.
     */
    private int state;

    private int strokeWidth;

    private int diameter;

    private TextView label;

    private int idleIconRes;

    private int activeIconRes;

    /**
     * Always kept within 0 to 1 by setProgress. 0.25 sweeps a quarter circle.
     */
    private float progress;

    private RectF arcBounds;

    private Paint innerPaint;

    private Paint outerPaint;

    private Paint ringPaint;

    public TimerButton(Context context) {
        super(context);
        // The view starts in text mode. outerColor must be set before initPaints, which copies it
        // into outerPaint. 0 is a fully transparent color, so no outer disc shows until
        // setOuterColor is called.
        state = 1;
        outerColor = 0;
        arcBounds = new RectF();
        initPaints();
    }

    public TimerButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        state = 1;
        outerColor = 0;
        arcBounds = new RectF();
        initPaints();
    }

    public TimerButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        state = 1;
        outerColor = 0;
        arcBounds = new RectF();
        initPaints();
    }

    private final void initPaints() {
        label = new TextView(getContext());
        label.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setGravity(Gravity.CENTER);

        // The ring stroke is 5 dp in pixels. It also sets the gap between the outer edge and the
        // inner disc.
        strokeWidth = ScreenUtil.dpToPx(5f);

        ringColor = getResources().getColor(R.color.fd);
        innerColor = getResources().getColor(R.color.fm);
        idleIconRes = R.drawable.jn;
        activeIconRes = R.drawable.jo;

        outerPaint = new Paint();
        outerPaint.setAntiAlias(true);
        outerPaint.setDither(true);
        outerPaint.setColor(outerColor);

        innerPaint = new Paint();
        innerPaint.setAntiAlias(true);
        innerPaint.setDither(true);
        innerPaint.setColor(innerColor);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setColor(ringColor);
    }

    public void setInnerColor(int color) {
        innerColor = color;
        innerPaint.setColor(color);
        invalidate();
    }

    public void setOuterColor(int color) {
        outerColor = color;
        outerPaint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        label.setTextColor(color);
    }

    public void setTextSize(float size) {
        label.setTextSize(size);
    }

    public void showIdleIcon() {
        state = 2;
        setImageResource(idleIconRes);
        invalidate();
    }

    public void showActiveIcon() {
        state = 3;
        setImageResource(activeIconRes);
        invalidate();
    }

    public void showText(String text) {
        state = 1;
        label.setText(text);
        invalidate();
    }

    public void setProgress(float progress) {
        // Out-of-range input is clamped rather than rejected: 1.3 becomes 1 and -0.2 becomes 0.
        if (progress > 1f) {
            this.progress = 1f;
        } else if (progress < 0f) {
            this.progress = 0f;
        } else {
            this.progress = progress;
        }
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The circle uses the shorter side and is centered in the longer one. The arc rectangle is
        // inset by half the stroke, because a stroke is drawn centered on its path, which keeps
        // the ring inside the circle. Example: w=200, h=100, stroke=10 gives diameter 100, left
        // 55, right 145, top 5 and bottom 95. Integer division drops half a pixel for odd values.
        diameter = Math.min(w, h);
        arcBounds.left = (getWidth() - diameter) / 2 + strokeWidth / 2;
        arcBounds.right = (getWidth() - diameter) / 2 + diameter - strokeWidth / 2;
        arcBounds.top = (getHeight() - diameter) / 2 + strokeWidth / 2;
        arcBounds.bottom = (getHeight() - diameter) / 2 + diameter - strokeWidth / 2;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        label.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The label is not a child, so it must be measured here by hand or it would have no size
        // to draw with.
        label.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The outer disc fills the full radius. The inner disc's radius is smaller by one stroke
        // width, which is exactly the ring's inner edge, so the progress arc is drawn over the
        // band the outer disc shows.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, diameter / 2, outerPaint);
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, diameter / 2 - strokeWidth, innerPaint);
        // Starting at -90 degrees puts 0% at twelve o'clock. The sweep grows clockwise, so 0.5
        // ends at six o'clock.
        canvas.drawArc(arcBounds, -90f, 360f * progress, false, ringPaint);
        if (state == 1) {
            label.draw(canvas);
        } else {
            super.onDraw(canvas);
        }
    }
}
