/*
 * Progress bar drawn as two horizontal lines through the vertical centre: a track across the
 * available width and a progress line whose length is progress over max. Colours and stroke widths
 * come from styled attributes, with the field values as defaults. onMeasure caches the width
 * inside the padding, which onDraw then relies on.
 */
package work.module.surface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.calleto.android.ScreenUtil;

import work.code.fitness.R;

public class PlaneProgressBar extends ProgressBar {

    protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected int progressColor = 0xFFFC00D1;
    protected int trackColor = 0xFFD3D6DA;
    protected int progressStrokeWidth = ScreenUtil.dpToPx(2);
    protected int trackStrokeWidth = ScreenUtil.dpToPx(2);

    protected int availableWidth;

    public PlaneProgressBar(Context context) {
        this(context, null);
    }

    public PlaneProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaneProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attributes are read by position in the styleable array: 0 progress colour, 1 progress
        // stroke, 2 track colour, 3 track stroke, so these indices must match its declaration
        // order.
        final TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.PlaneProgressBar);
        this.progressColor = typedArray.getColor(0, 0xFFFC00D1);
        this.trackColor = typedArray.getColor(2, 0xFFD3D6DA);
        this.progressStrokeWidth = (int) typedArray.getDimension(1, progressStrokeWidth);
        this.trackStrokeWidth = (int) typedArray.getDimension(3, trackStrokeWidth);
        typedArray.recycle();
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spec sizes are used whatever the mode, so wrap_content takes all the space the parent
        // offers.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        availableWidth = getMeasuredWidth() - getPaddingRight() - getPaddingLeft();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {

        canvas.save();
        // Moving the origin to the left padding and the vertical centre lets both lines be drawn
        // at y = 0.
        canvas.translate(getPaddingLeft(), getHeight() / 2);

        // With progress 30, max 100 and 200 px available, the fraction is 0.3 and the line is 60
        // px long.
        float fraction = getProgress() * 1.0f / getMax();
        int currentWidth = (int) (availableWidth * fraction);

        boolean drawFillTrack = true;
        // Progress above max is clamped to the full width, and the track is skipped because the
        // progress line covers it.
        if (currentWidth > availableWidth) {
            currentWidth = availableWidth;
            drawFillTrack = false;
        }

        if(drawFillTrack) {
            paint.setColor(trackColor);
            paint.setStrokeWidth(trackStrokeWidth);
            canvas.drawLine(0, 0, availableWidth, 0, paint);
        }

        // At zero progress only the track is drawn.
        if(currentWidth > 0) {
            paint.setColor(progressColor);
            paint.setStrokeWidth(progressStrokeWidth);
            canvas.drawLine(0, 0, currentWidth, 0, paint);
        }

        canvas.restore();
    }
}
