/*
 * Extends a ripple animation view with a filled disc under the ripples and a smaller disc on top,
 * both in one paint color. Ripple color and count are set at construction, the ripple limit
 * follows half the width, and the ripple starts once the view is attached.
 */
package work.module.surface;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.rodolfonavalon.shaperipplelibrary.ShapeRipple;
import com.calleto.android.ScreenUtil;

import daily.fitness.body.exercise.R;

public class ShapeRuffleView extends ShapeRipple {

    private final static int defaultColor = Color.parseColor("#554c83");
    private final static int defaultRadius = ScreenUtil.dpToPx(12);
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int radius = defaultRadius;
    private int color = defaultColor;
    /**
     * Half the width, used as both x and y of the disc centers, so the discs are centered only in
     * a square view.
     */
    private int center;

    public ShapeRuffleView(Context context) {
        this(context, null);
    }

    public ShapeRuffleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeRuffleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        paint.setStyle(Paint.Style.FILL);
        setRippleColor(getResources().getColor(R.color.cz));
        setCircleColor(color);
        setRippleCount(2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        center = w / 2;
        setRippleMaximumRadius(center);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startRipple();
    }

    /**
     * Outer disc first so the ripples show above it, inner disc last so it covers their center.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        drawOuter(canvas);
        super.onDraw(canvas);
        drawInner(canvas);
    }

    private void drawInner(Canvas canvas) {
        canvas.drawCircle(center, center, radius, paint);
    }

    private void drawOuter(Canvas canvas) {
        canvas.drawCircle(center, center, center, paint);
    }

    /**
     * No invalidate here; the new radius shows on the next draw.
     */
    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void setCircleColor(int color) {
        this.color = color;
        paint.setColor(this.color);
    }

}
