/*
 * Draws a step progress bar as a row of slanted quadrilaterals separated by small gaps. Changing
 * the step count, the slant or the view's size rebuilds every segment shape through
 * layoutSegments, while the current index and the fill fraction only affect drawing. In onDraw,
 * each segment before the current index is filled, the current one is drawn as track with part of
 * it filled by fraction, and later ones are drawn as track.
 */
package work.module.surface;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.calleto.android.ScreenUtil;

import daily.fitness.body.exercise.R;

import java.util.ArrayList;
import java.util.List;

public class ArrangeProgressBar extends View {
    /**
     * Number of segments; the setter stores zero in place of negative values.
     */
    protected int stepCount;
    /**
     * Compared with each segment index at draw time and not clamped, so a value past the last step
     * draws every segment as passed and a negative value draws all as pending.
     */
    protected int currentIndex;
    /**
     * Share of the current segment that is filled, kept in the range 0 to 1.
     */
    protected float fraction;
    /**
     * Slant of the segments in the range 0 to 1, as the share of the step width by which each top
     * edge moves right and each bottom edge moves left.
     */
    protected float progress;

    /**
     * Gap between segments, 2 dp converted to pixels when the field is initialised.
     */
    protected int gapWidth = ScreenUtil.dpToPx(2);

    protected Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private List<QuadPath> segments = new ArrayList<>();

    private Path fractionPath = new Path();

    public ArrangeProgressBar(Context context) {
        super(context);
        initPaints();
    }

    public ArrangeProgressBar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public ArrangeProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {

        final Resources resources = getResources();
        fillPaint.setColor(resources.getColor(R.color.fg));
        progressPaint.setColor(resources.getColor(R.color.fh));
        trackPaint.setColor(resources.getColor(R.color.ff));

        fillPaint.setStyle(Paint.Style.FILL);
        progressPaint.setStyle(Paint.Style.FILL);
        trackPaint.setStyle(Paint.Style.FILL);
    }

    public void setStepCount(int stepCount) {
        if (this.stepCount == stepCount) {
            return;
        }

        this.stepCount = Math.max(0, stepCount);
        layoutSegments();
    }

    public void setProgress(float progress) {
        if (this.progress == progress) {
            return;
        }

        this.progress = progress;
        this.progress = Math.max(0, this.progress);
        this.progress = Math.min(1, this.progress);
        // Slant moves the segment corners, so the shapes are rebuilt, not just redrawn.
        layoutSegments();
    }

    public void setCurrentIndex(int currentIndex) {
        if (this.currentIndex == currentIndex) {
            return;
        }

        this.currentIndex = currentIndex;
        layoutSegments();
    }

    public void setFraction(float fraction) {
        if(this.fraction == fraction) {
            return;
        }

        this.fraction = fraction;
        this.fraction = Math.max(0, this.fraction);
        this.fraction = Math.min(1, this.fraction);

        // Fraction is read only in drawCurrent, so a redraw is enough.
        invalidate();
    }

    /**
     * Clears and rebuilds every segment from the current size and padding; onSizeChanged calls it
     * again once the real size is known.
     */
    private void layoutSegments() {

        segments.clear();

        // With no steps the list stays empty and onDraw draws nothing.
        if(stepCount == 0) {
            return;
        }

        final int paddingLeft = getPaddingLeft(),
                paddingTop = getPaddingTop(),
                paddingRight = getPaddingRight(),
                paddingBottom = getPaddingBottom();

        final int width = getWidth(),
                height = getHeight();

        // Width left after padding and gaps, split with integer division: 322 px, no padding, 4 px
        // gaps and 4 steps give (322 - 12) / 4 = 77, dropping 2 px that the last segment regains
        // by being pinned to the right edge.
        final int stepWidth =  ((getWidth() - paddingLeft - paddingRight) - (gapWidth * (stepCount-1))) / stepCount;
        final int finalHeight = height - paddingBottom;

        for (int i = 0; i < stepCount; i++) {

            final QuadPath quadPath = new QuadPath(this);
            quadPath.index = i;

            // Top edge is shifted right and bottom edge left by the progress, giving a slanted segment
            quadPath.pointA = new Point(paddingLeft + (stepWidth + gapWidth) * i - gapWidth / 2 + (int) (stepWidth * progress), paddingTop);
            quadPath.pointC = new Point(quadPath.pointA.x + stepWidth, paddingTop);
            // With step 77, gap 4, progress 0.1 and i = 1, the top-left x is 81 - 2 + 7 = 86 and
            // this bottom-left x is 81 - 2 - 7 = 72, since 77 * 0.1 truncates to 7.
            quadPath.pointB = new Point(paddingLeft + (stepWidth + gapWidth) * i - gapWidth / 2 - (int) (stepWidth * progress), finalHeight);
            quadPath.pointD = new Point(quadPath.pointB.x + stepWidth, finalHeight);

            // The first segment's left edge is kept vertical and flush with the left padding, so
            // the slant leaves no gap or overhang at the start.
            if(i == 0) {
                quadPath.pointA = new Point(paddingLeft, paddingTop);
                quadPath.pointB = new Point(paddingLeft, finalHeight);
            }

            // Likewise the last segment's right edge is pinned to the right padding edge, which
            // also takes up the pixels lost to integer division.
            if(i == stepCount - 1) {
                quadPath.pointC = new Point(width - paddingRight, paddingTop);
                quadPath.pointD = new Point(width - paddingRight, finalHeight);
            }

            // Shapes are built here once and reused by every draw until the next rebuild.
            quadPath.buildPath();
            segments.add(quadPath);
        }

        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutSegments();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Segments are classified by their stored index against currentIndex, which can change
        // without a rebuild.
        for (int i = 0; i < segments.size(); i++) {

            final QuadPath quadPath = segments.get(i);

            if(quadPath.index < currentIndex) {
                drawPassed(canvas, quadPath);
            } else if(quadPath.index == currentIndex) {
                drawCurrent(canvas, quadPath);
            } else {
                drawPending(canvas, quadPath);
            }
        }
    }

    private void drawPassed(Canvas canvas, QuadPath quadPath) {
        canvas.drawPath(quadPath.path, fillPaint);
    }

    private void drawCurrent(Canvas canvas, QuadPath quadPath) {
        drawPending(canvas, quadPath);

        // The filled part runs from the left edge to points a fraction of the way along the top
        // edge A to C and the bottom edge B to D; with A.x = 86, C.x = 163 and fraction 0.5 the
        // top point sits at x = 124.5. Track is drawn first so the rest of the segment still
        // shows.
        if(fraction  > 0) {
            fractionPath.reset();
            fractionPath.moveTo(quadPath.pointA.x, quadPath.pointA.y);
            fractionPath.lineTo(quadPath.pointA.x + (quadPath.pointC.x - quadPath.pointA.x) * fraction, quadPath.pointA.y + (quadPath.pointC.y - quadPath.pointA.y) * fraction);
            fractionPath.lineTo(quadPath.pointB.x + (quadPath.pointD.x - quadPath.pointB.x) * fraction, quadPath.pointB.y + (quadPath.pointD.y - quadPath.pointB.y) * fraction);
            fractionPath.lineTo(quadPath.pointB.x, quadPath.pointB.y);
            fractionPath.close();

            canvas.drawPath(fractionPath, progressPaint);
        }
    }

    private void drawPending(Canvas canvas, QuadPath quadPath) {
        canvas.drawPath(quadPath.path, trackPaint);
    }
}
