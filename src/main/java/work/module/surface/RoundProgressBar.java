/*
 * Draws a circular progress indicator as radial ticks, a filled pie or a stroked arc, with an
 * optional gradient and centered text from a formatter. Attributes are read once in the
 * constructor and copied into the paints. onSizeChanged then works out the center, radius, drawing
 * oval and shader from the view size. onDraw rotates the canvas by startAngle for the progress
 * shape only, then draws the text unrotated. Only progress is kept across instance-state saving.
 */
package work.module.surface;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import work.code.fitness.R;

public class RoundProgressBar extends View {

    private final RectF oval = new RectF();
    private final Rect textBounds = new Rect();
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Never reassigned in this class, so every fraction below is progress over 100.
     */
    private int max = 100;
    private int progress;
    private int segmentCount;

    private int style; // 样式（空心圆、实心圆、分段圆）
    private int gradientType;
    private float strokeWidth; // 画笔宽度
    private float segmentWidth; // 线段宽度
    private boolean reverse; // 是否逆向
    private float radius; // 绘制区域半径
    private float centerX, centerY; // 圆心
    private int startAngle; // 绘制开始角度

    private int colorStart; // 渐变开始颜色
    private int colorEnd; // 渐变结束颜色
    private int backgroundColor; // 进度条背景色

    private float textSize;
    private int textColor;
    private Paint.Cap strokeCap;

    /**
     * Turns progress and max into the centered label; a null formatter or an empty result means no
     * text is drawn.
     */
    private ProgressFormatter textProvider = new PercentFormatter();

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
        initPaints();
    }

    /**
     * Reads attributes by raw styleable index and copies each into a field before recycle, since
     * the TypedArray must not be used afterwards. A stroke cap value indexes Paint.Cap in
     * declaration order, so 0 is BUTT, and a value outside that range throws; with no value the
     * cap is ROUND.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.E5iLy);
        segmentCount = typedArray.getInt(1, 45);
        style = typedArray.getInt(12, 0);
        gradientType = typedArray.getInt(5, 0);
        strokeCap = typedArray.hasValue(8)
                ? Paint.Cap.values()[typedArray.getInt(8, 0)]
                : Paint.Cap.ROUND;

        segmentWidth = typedArray.getDimensionPixelSize(2,
                dpToPx(getContext(), 4));
        textSize = typedArray.getDimensionPixelSize(11,
                dpToPx(getContext(), 11));
        strokeWidth = typedArray.getDimensionPixelSize(9, dpToPx(getContext(), 1));
        colorStart = typedArray.getColor(6, Color.parseColor("#fff2a670"));
        colorEnd = typedArray.getColor(4, Color.parseColor("#fff2a670"));
        textColor = typedArray.getColor(10, Color.parseColor("#fff2a670"));
        backgroundColor = typedArray.getColor(3, Color.parseColor("#ffe3e3e5"));
        startAngle = typedArray.getInt(7, -90);
        reverse = typedArray.getBoolean(0, false);
        typedArray.recycle();
    }

    /**
     * Adds 0.5 before truncating to round to the nearest pixel: 11 dp at density 1.5 gives 16.5 +
     * 0.5 = 17.
     */
    public static int dpToPx(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Style 1 fills both paints, so the arcs become pie wedges; every other style strokes them.
     * The solid colorStart set here is what shows whenever updateShader installs no shader.
     */
    private void initPaints() {
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);

        progressPaint.setStyle((style == 1) ? Paint.Style.FILL : Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(colorStart);
        progressPaint.setStrokeCap(strokeCap);

        backgroundPaint.setStyle((style == 1) ? Paint.Style.FILL : Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStrokeCap(strokeCap);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // 中心点
        centerX = w / 2;
        // The integer division happens before the float assignment, so an odd width such as 101
        // yields 50, not 50.5.
        centerY = h / 2;

        // Half the smaller side, so the circle fits: a 200 by 120 view gives radius 60 and an oval
        // spanning x 40 to 160.
        radius = Math.min(centerX, centerY);
        oval.top = centerY - radius;
        oval.bottom = centerY + radius;
        oval.left = centerX - radius;
        oval.right = centerX + radius;

        // Runs before the inset below, so gradients span the full circle. The arcs are then drawn
        // on an oval shrunk by half the stroke width, which keeps the stroke inside the view.
        updateShader();

        // 绘制圆心居中后偏移线宽一般 使圆心的线处于控件的边界上
        oval.inset(strokeWidth / 2, strokeWidth / 2);
    }

    /**
     * Installs a gradient only when the two colors differ; equal colors, or an unknown
     * gradientType, leave the paint with no shader, drawing in colorStart.
     */
    private void updateShader() {
        Shader shader = null;
        if (colorStart != colorEnd) {
            switch (gradientType) {
                case 0: // LinearGradient.
                    shader = new LinearGradient(oval.left, oval.top, oval.left, oval.bottom, colorStart, colorEnd, Shader.TileMode.CLAMP);
                    Matrix lgMatrix = new Matrix();
                    // Turns the top-to-bottom gradient a quarter turn about the center so it runs
                    // across the circle instead.
                    lgMatrix.setRotate(90, centerX, centerY);
                    shader.setLocalMatrix(lgMatrix);
                    break;
                case 1: // RadialGradient.
                    shader = new RadialGradient(centerX, centerY, radius, colorStart, colorEnd, Shader.TileMode.CLAMP);
                    break;
                case 2: // SweepGradients.
                    // An angle scaled by stroke width over radius: stroke 3 and radius 100 give
                    // about 0.019 rad, near 1.1 degrees. The sweep seam is turned back by that
                    // much, except for butt-capped stroke arcs, so a cap sticking out behind the
                    // arc start is still drawn in colorStart.
                    float cAngle = (float) (strokeWidth / Math.PI * 2 / radius);
                    float degrees = (float) -(strokeCap == Paint.Cap.BUTT && style == 2 ? 0 : Math.toDegrees(cAngle));
                    shader = new SweepGradient(centerX, centerY, new int[]{colorStart, colorEnd}, new float[]{0f, 1f});
                    Matrix sgMatrix = new Matrix();
                    sgMatrix.setRotate(degrees, centerX, centerY);
                    shader.setLocalMatrix(sgMatrix);
                    break;
            }
            progressPaint.setShader(shader);
        } else {
            progressPaint.setShader(null);
            progressPaint.setColor(colorStart);
        }
    }

    /**
     * The save/restore pair limits the startAngle rotation to the progress shape; with the default
     * -90 the zero angle moves from three o'clock to the top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 1.绘制进度条
        canvas.save();
        canvas.rotate(startAngle, centerX, centerY);
        drawStyled(canvas);
        canvas.restore();
        // 2.绘制文字
        drawText(canvas);
    }

    /**
     * The baseline is dropped by half the measured text height to center the glyphs vertically:
     * bounds 20 px tall put it 10 px below center.
     */
    private void drawText(Canvas canvas) {
        if (textProvider == null)
            return;
        CharSequence text = textProvider.format(progress, max);
        if (TextUtils.isEmpty(text))
            return;

        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        textPaint.getTextBounds(String.valueOf(text), 0, text.length(), textBounds);
        canvas.drawText(text, 0, text.length(), centerX, centerY + textBounds.height() / 2, textPaint);
    }

    private void drawStyled(Canvas canvas) {
        switch (style) {
            case 1:
                drawSolidRing(canvas);
                break;
            case 2:
                drawStrokeRing(canvas);
                break;
            case 0:
            default:
                drawSegments(canvas);
                break;
        }
    }

    /**
     * Places segmentCount ticks 2π/N apart, each running from radius minus segmentWidth out to
     * radius; because y is centerY minus the sine of a negative angle, the ticks advance
     * clockwise. The lit count truncates: progress 50 of 100 with 45 ticks gives 22.5, so 22 are
     * lit. Reverse mode skips the background under lit ticks; otherwise the background goes under
     * every tick and lit ones are painted over it.
     */
    private void drawSegments(Canvas canvas) {
        // 2.绘制刻度
        float radian = (float) (Math.PI * 2 / segmentCount); // 最外圈分成N份
        float startRadius = radius;
        float startRadiusInner = radius - segmentWidth;
        int litCount = (int) (((float) progress / max) * segmentCount);
        for (int i = 0; i < segmentCount; i++) {
            float sx = centerX + (float) Math.cos(i * -radian) * startRadiusInner;
            float sy = centerY - (float) Math.sin(i * -radian) * startRadiusInner;
            float ex = centerX + (float) Math.cos(i * -radian) * startRadius;
            float ey = centerY - (float) Math.sin(i * -radian) * startRadius;
            if (reverse) {
                if (i >= litCount)
                    canvas.drawLine(sx, sy, ex, ey, backgroundPaint);
            } else {
                canvas.drawLine(sx, sy, ex, ey, backgroundPaint);
            }
            if (i < litCount)
                canvas.drawLine(sx, sy, ex, ey, progressPaint);
        }
    }

    /**
     * Wedges include the center. In reverse mode the background covers only the unlit part:
     * progress 25 of 100 gives a progress wedge from 0 to 90 degrees and background from 90 to
     * 360.
     */
    private void drawSolidRing(Canvas canvas) {
        // 1.绘制背景
        if (reverse) {
            float sweep = (float) progress * 360f / (float) max;
            canvas.drawArc(oval, sweep, 360 - sweep, true, backgroundPaint);
        } else {
            canvas.drawArc(oval, 0f, 360f, true, backgroundPaint);
        }

        // 4.绘制进度条
        canvas.drawArc(oval, 0, (float) 360 * progress / max, true, progressPaint);
    }

    /**
     * Same layout as the solid ring but drawn as open arcs without the center.
     */
    private void drawStrokeRing(Canvas canvas) {
        // 1.绘制背景
        if (reverse) {
            float sweep = (float) progress * 360f / (float) max;
            canvas.drawArc(oval, sweep, 360f - sweep, false, backgroundPaint);
        } else {
            canvas.drawArc(oval, 0f, 360f, false, backgroundPaint);
        }

        // 4.绘制进度条
        canvas.drawArc(oval, 0f, 360f * progress / max, false, progressPaint);
    }

    /**
     * Stores the value unclamped and schedules a redraw; values above max light every tick or draw
     * a full circle.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.progress = this.progress;
        return savedState;
    }

    /**
     * Casts directly, so it expects the SavedState built by onSaveInstanceState; restoring goes
     * through setProgress to trigger a redraw.
     */
    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());
        setProgress(ss.progress);
    }


    /**
     * Carries progress across recreation; writeToParcel and the Parcel constructor must use the
     * same order, superclass fields first, then the int.
     */
    static final class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel parcel) {
                return new SavedState(parcel);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
        int progress;


        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            this.progress = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel destination, int flags) {
            super.writeToParcel(destination, flags);
            destination.writeInt(this.progress);
        }

    }
}
