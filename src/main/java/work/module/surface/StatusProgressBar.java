/*
 * Draws a round status badge over ProgressBar, driven by a state code: setProgress picks 0 idle, 1
 * in progress or 2 done, and setHighlighted picks 3 plain icon or 4 selected icon. onDraw paints
 * an optional filled disc, then either a track ring with a progress arc and a centered label, or a
 * track ring with an icon. Geometry comes from onSizeChanged, on a view that onMeasure keeps
 * square. Completion and highlighting overwrite fillColor and trackColor, and those values persist
 * through later state changes.
 */
package work.module.surface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.calleto.android.ScreenUtil;

import daily.fitness.body.exercise.R;

import work.code.fitness.R.styleable;

public class StatusProgressBar extends ProgressBar {

    private static final int inactiveColor = Color.parseColor("#828897");

    private final RectF ringBounds = new RectF();
    private final Rect textBounds = new Rect();
    private final Rect iconBounds = new Rect();

    private int iconSize;
    private int fillColor;
    private int completeFillColor;
    private int progressColor;
    private int completeRingColor, normalRingColor, selectedFillColor, selectedRingColor;
    /**
     * In state 0, idleColor colors the arc, which drawRing then skips, and busyColor colors the
     * track; doneColor colors the label in state 1.
     */
    private int doneColor, busyColor, idleColor;
    private int trackColor;

    private Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int centerX, centerY;
    private String label;
    private int state;
    private int strokeWidth;
    private int textSize;
    private int radius;
    private int labelColor;
    private Paint.Cap strokeCap;
    private Paint textPaint;

    public StatusProgressBar(Context context) {
        this(context, null);
    }

    public StatusProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The complete and selected colors set here reach fillColor and trackColor only later, when
     * setProgress or setHighlighted copies them.
     */
    public StatusProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        completeFillColor = Color.parseColor("#554c83");
        completeRingColor = Color.parseColor("#c683fe");
        normalRingColor = Color.parseColor("#4d536989");
        selectedFillColor = Color.parseColor("#4d536989");
        selectedRingColor = Color.parseColor("#4d536989");

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokeCap = Paint.Cap.BUTT;
        iconSize = ScreenUtil.dpToPx(19);

        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * Reads by raw styleable index; a fillColor of 0, the default, means drawFill paints no disc.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable.JwTe13);
        fillColor = typedArray.getColor(0, 0);
        strokeWidth = typedArray.getDimensionPixelSize(1, ScreenUtil.dpToPx(3));
        progressColor = typedArray.getColor(2, Color.parseColor("#f4ac0c"));
        trackColor = typedArray.getColor(3, Color.parseColor("#615a8b"));
        doneColor = typedArray.getColor(4, Color.parseColor("#f4ac0c"));
        textSize = typedArray.getDimensionPixelSize(5, ScreenUtil.dpToPxFloor(16));
        idleColor = typedArray.getColor(6, inactiveColor);
        busyColor = typedArray.getColor(7, inactiveColor);
        labelColor = typedArray.getColor(8, inactiveColor);
        typedArray.recycle();
    }

    private void initPaints() {
        // fill paint
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        // text paint
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        // track paint
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setStrokeCap(strokeCap);

        // status paint
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);
        ringPaint.setStrokeCap(strokeCap);
    }

    /**
     * Picks the state from the raw argument before ProgressBar stores it: 0 is idle, and anything
     * at or past max (100 of 100) is done and swaps in the complete fill and ring colors.
     * Everything else, negatives included, is in progress. This also replaces any highlight state.
     */
    @Override
    public synchronized void setProgress(int progress) {
        if (progress == 0) {
            state = 0;
        } else if (progress >= getMax()) {
            state = 2;
            fillColor = completeFillColor;
            trackColor = completeRingColor;
        } else {
            state = 1;
        }
        super.setProgress(progress);
    }

    /**
     * The icon square is iconSize wide and centered on the view; its half width is truncated, so
     * 57 px becomes a 56 px square.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        centerX = w / 2;
        centerY = h / 2;
        radius = Math.min(centerX, centerY);

        ringBounds.top = centerY - radius;
        ringBounds.bottom = centerY + radius;
        ringBounds.left = centerX - radius;
        ringBounds.right = centerX + radius;
        ringBounds.inset(strokeWidth / 2, strokeWidth / 2);
        // icon bounds
        int iw = iconSize / 2;
        iconBounds.set(centerX - iw, centerY - iw, centerX + iw, centerY + iw);
    }

    /**
     * Ignores the height spec and reports width by width, keeping the view square.
     */
    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        // background fill
        drawFill(canvas);

        switch (state) {
            case 0:
                drawInactive(canvas); // 未激活
                break;
            case 1:
                drawProgressing(canvas); // 进行中
                break;
            case 2:
                drawDoneIcon(canvas); // 完成
                break;
            case 3:
                drawIcon(canvas, false); // 显示默认图标
                break;
            case 4:
                drawIcon(canvas, true); // 显示选择图标
                break;
        }
    }

    /**
     * Uses centerX for y as well, which matches centerY while the view is square as onMeasure
     * reports.
     */
    private void drawFill(Canvas canvas) {
        // 1.background fill
        if (fillColor != 0) {
            fillPaint.setColor(fillColor);
            canvas.drawCircle(centerX, centerX, radius, fillPaint);
        }
    }

    private void drawInactive(Canvas canvas) {
        // 1.track
        drawRing(canvas, idleColor, busyColor);
        // 2.text
        drawLabel(canvas, labelColor);
    }

    private void drawProgressing(Canvas canvas) {
        // 1.track
        drawRing(canvas, progressColor, trackColor);
        // 2.text
        drawLabel(canvas, doneColor);
    }

    /**
     * Done state: a full track in trackColor, which setProgress set to the complete ring color,
     * plus the icon drawn in iconBounds.
     */
    private void drawDoneIcon(Canvas canvas) {
        // 1.track
        drawTrack(canvas, trackColor);
        // 2.icon
        Drawable drawable = getResources().getDrawable(R.drawable.jt);
        drawable.setBounds(iconBounds);
        drawable.draw(canvas);
    }

    private void drawIcon(Canvas canvas, boolean selected) {
        drawTrack(canvas, trackColor);
        // 2.icon
        Drawable drawable = selected ? getResources().getDrawable(R.drawable.j2) : getResources().getDrawable(R.drawable.j1);
        drawable.setBounds(iconBounds);
        drawable.draw(canvas);
    }

    /**
     * Always draws the full track, and in state 0 it stops there. Otherwise the arc starts at the
     * top and sweeps clockwise in proportion: progress 30 of 100 gives 108 degrees.
     */
    private void drawRing(Canvas canvas, int arcColor, int baseColor) {
        // progress ring, noting that if we have no progress, we have no ring to draw.
        int p = getProgress();
        ringPaint.setColor(arcColor);
        // track
        drawTrack(canvas, baseColor);
        if (state == 0)
            return;
        // progress
        canvas.drawArc(ringBounds, -90, 360f * p / getMax(), false, ringPaint);
    }

    private void drawTrack(Canvas canvas, int track) {
        // track
        trackPaint.setColor(track);
        canvas.drawArc(ringBounds, -90, 360f, false, trackPaint);
    }

    /**
     * Without a label, the text is the raw progress with a percent sign, not a share of max:
     * progress 50 of max 200 shows 50%.
     */
    private void drawLabel(Canvas canvas, int color) {
        // the expected label: the state text or the percentage.
        String text = TextUtils.isEmpty(label) ? String.format("%d%%", getProgress()) : label;
        // draw status text
        textPaint.setTextSize(textSize);
        textPaint.setColor(color);
        textPaint.getTextBounds(String.valueOf(text), 0, text.length(), textBounds);
        canvas.drawText(text, 0, text.length(), centerX, centerY + textBounds.height() / 2, textPaint);
    }

    /**
     * Sets state 4 or 3 and the matching ring color; unhighlighting keeps whatever fillColor an
     * earlier call or completion left.
     */
    public void setHighlighted(boolean highlighted) {
        state = highlighted ? 4 : 3;
        if (highlighted) {
            fillColor = selectedFillColor;
            trackColor = selectedRingColor;
        } else {
            trackColor = normalRingColor;
        }
        invalidate();
    }

    /**
     * No redraw is requested; the label shows only in states 0 and 1.
     */
    public void setLabel(String text) {
        label = text;
    }

    /**
     * Used only for the label in state 0.
     */
    public void setLabelColor(int color) {
        labelColor = color;
    }

    /**
     * Takes effect only when setProgress next reaches max.
     */
    public void setCompleteFillColor(int color) {
        completeFillColor = color;
    }

    public void setCompleteRingColor(int color) {
        completeRingColor = color;
    }

    /**
     * Read only by setHighlighted(false).
     */
    public void setNormalRingColor(int color) {
        normalRingColor = color;
    }

    /**
     * Read only by setHighlighted(true), like the selected ring color below.
     */
    public void setSelectedFillColor(int color) {
        selectedFillColor = color;
    }

    public void setSelectedRingColor(int color) {
        selectedRingColor = color;
    }

}
