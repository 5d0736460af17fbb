// Stand-in for MPAndroidChart (not served by Maven Central): a bar chart view. It draws the bars
// of its BarData inside a window of at most visibleXRangeMaximum x units, with a left value axis,
// x labels and the formatted value above each bar; the window can be moved (moveViewToX) and
// dragged sideways. Zooming is not offered.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.jobs.MoveViewJob;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends View {

    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    /**
     * The legend and description are kept but never drawn here, while MPAndroidChart draws both.
     */
    private final Legend legend = new Legend();
    private Description description = new Description();
    private final List<MoveViewJob> pendingJobs = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float textSize;
    private final float pad;

    private BarData data;
    private boolean drawGridBackground;
    private int gridBackgroundColor = Color.rgb(240, 240, 240);
    private boolean touchEnabled = true;
    private boolean dragEnabled = true;
    /**
     * This flag and doubleTapToZoomEnabled are stored but never read here, while MPAndroidChart
     * zooms on pinch and double tap.
     */
    private boolean scaleEnabled = true;
    private boolean doubleTapToZoomEnabled = true;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private float lowestVisibleX;
    private float lastTouchX;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        textSize = 10 * density;
        pad = 6 * density;
        paint.setTextSize(textSize);
    }

    public void setData(BarData data) {
        this.data = data;
        setLowestVisibleX(data == null ? 0 : data.getXMin() - 0.5f);
        // Moves asked for before there was data are made now.
        List<MoveViewJob> jobs = new ArrayList<>(pendingJobs);
        pendingJobs.clear();
        for (MoveViewJob job : jobs) {
            job.run();
        }
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setGridBackgroundColor(int color) {
        this.gridBackgroundColor = color;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    /**
     * At most this many x units are shown at once; the rest is reached by moving the window.
     */
    public void setVisibleXRangeMaximum(float range) {
        this.visibleXRangeMaximum = range;
        setLowestVisibleX(lowestVisibleX);
    }

    /**
     * Moves the window so that it starts at the bar at x (as far as the data allows). Without data
     * the move waits for setData.
     */
    public void moveViewToX(float x) {
        // The 0.5 shift puts the window's left edge half a unit before x, while MPAndroidChart
        // moves the left edge to x itself; moveViewToX(3) starts the window at 2.5 here.
        MoveViewJob job = MoveViewJob.getInstance(viewPortHandler, x - 0.5f, 0f, null, this);
        if (data == null) {
            pendingJobs.add(job);
        } else {
            job.run();
        }
    }

    public void clearAllViewportJobs() {
        pendingJobs.clear();
    }

    /**
     * Sets the left edge of the window in x units, kept inside the data's range.
     */
    public void setLowestVisibleX(float x) {
        if (data != null && data.getEntryCount() > 0) {
            float min = data.getXMin() - 0.5f;
            float max = data.getXMax() + 0.5f - getVisibleXRange();
            x = Math.max(min, Math.min(x, max));
        }
        lowestVisibleX = x;
        invalidate();
    }

    public float getLowestVisibleX() {
        return lowestVisibleX;
    }

    public float getHighestVisibleX() {
        return lowestVisibleX + getVisibleXRange();
    }

    private float getVisibleXRange() {
        if (data == null || data.getEntryCount() == 0) {
            return 1f;
        }
        return Math.min(visibleXRangeMaximum, data.getXMax() - data.getXMin() + 1f);
    }

    private float yMin() {
        if (axisLeft.isAxisMinCustom()) {
            return axisLeft.getAxisMinimum();
        }
        return Math.min(0f, data.getYMin());
    }

    private float yMax() {
        if (axisLeft.isAxisMaxCustom()) {
            return axisLeft.getAxisMaximum();
        }
        float max = data.getYMax();
        float min = yMin();
        return max > min ? max + (max - min) * axisLeft.getSpaceTop() / 100f : min + 1f;
    }

    private String axisLabel(AxisBase axis, float value) {
        if (axis.getValueFormatter() != null) {
            return axis.getValueFormatter().getFormattedValue(value, axis);
        }
        return value == Math.round(value) ? String.valueOf(Math.round(value)) : String.format("%.1f", value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no data nothing is drawn here, while MPAndroidChart draws its no-data text.
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        float yMin = yMin();
        float yMax = yMax();
        int yLabels = Math.max(2, axisLeft.getLabelCount());

        // Offsets: room for the value labels on the left, the x labels below and the bar values
        // above.
        float left = pad;
        if (axisLeft.isEnabled()) {
            for (int i = 0; i < yLabels; i++) {
                // Labels split yMin to yMax into equal parts here (0 to 110 with 6 labels gives 0,
                // 22, 44, 66, 88, 110), while MPAndroidChart rounds its label steps to round
                // intervals.
                left = Math.max(left, paint.measureText(axisLabel(axisLeft, yMin + (yMax - yMin) * i / (yLabels - 1))) + 2 * pad);
            }
        }
        // The right axis only reserves space here, and its labels and line are never drawn, while
        // MPAndroidChart draws them.
        float right = axisRight.isEnabled() ? left : pad;
        float textHeight = textSize + pad;
        boolean xBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float top = pad + textHeight + (xAxis.isEnabled() && !xBottom ? textHeight : 0);
        float bottom = pad + (xAxis.isEnabled() && xBottom ? textHeight : 0);
        viewPortHandler.restrainViewPort(left, top, right, bottom, getWidth(), getHeight());
        RectF content = viewPortHandler.getContentRect();
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        float range = getVisibleXRange();
        float unit = content.width() / range;

        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(gridBackgroundColor);
            canvas.drawRect(content, paint);
        }

        // value axis: evenly spread labels and grid lines
        paint.setStrokeWidth(1f);
        for (int i = 0; i < yLabels; i++) {
            float value = yMin + (yMax - yMin) * i / (yLabels - 1);
            float y = content.bottom - content.height() * i / (yLabels - 1);
            if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(content.left, y, content.right, y, paint);
            }
            if (axisLeft.isEnabled()) {
                paint.setColor(axisLeft.getTextColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(axisLabel(axisLeft, value), content.left - pad, y + textSize / 3, paint);
            }
        }
        if (axisLeft.isEnabled()) {
            paint.setColor(axisLeft.getAxisLineColor());
            canvas.drawLine(content.left, content.top, content.left, content.bottom, paint);
        }

        // x labels: one per granularity step, thinned out to at most labelCount
        if (xAxis.isEnabled()) {
            float step = Math.max(1e-3f, xAxis.getGranularity());
            int visibleSteps = (int) (range / step);
            if (xAxis.getLabelCount() > 0 && visibleSteps > xAxis.getLabelCount()) {
                step *= (float) Math.ceil(visibleSteps / (double) xAxis.getLabelCount());
            }
            paint.setTextAlign(Paint.Align.CENTER);
            float labelY = xBottom ? content.bottom + pad + textSize : content.top - pad - textHeight;
            for (float x = (float) Math.ceil(lowestVisibleX / step) * step; x <= getHighestVisibleX(); x += step) {
                float px = content.left + (x - lowestVisibleX) * unit;
                if (xAxis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawLine(px, content.top, px, content.bottom, paint);
                }
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(axisLabel(xAxis, x), px, labelY, paint);
            }
            paint.setColor(xAxis.getAxisLineColor());
            float lineY = xBottom ? content.bottom : content.top;
            canvas.drawLine(content.left, lineY, content.right, lineY, paint);
        }

        // bars and their values
        canvas.save();
        canvas.clipRect(content.left, 0, content.right, getHeight());
        float baseValue = Math.max(yMin, Math.min(0f, yMax));
        float base = content.bottom - (baseValue - yMin) / (yMax - yMin) * content.height();
        float half = data.getBarWidth() / 2f;
        paint.setTextAlign(Paint.Align.CENTER);
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            IValueFormatter formatter = set.getValueFormatter();
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                if (entry.getX() + half < lowestVisibleX || entry.getX() - half > getHighestVisibleX()) {
                    continue;
                }
                float value = Math.max(yMin, Math.min(entry.getY(), yMax));
                float y = content.bottom - (value - yMin) / (yMax - yMin) * content.height();
                float l = content.left + (entry.getX() - half - lowestVisibleX) * unit;
                float r = content.left + (entry.getX() + half - lowestVisibleX) * unit;
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor());
                canvas.drawRect(l, Math.min(y, base), r, Math.max(y, base), paint);
                String text = formatter != null
                        ? formatter.getFormattedValue(entry.getY(), entry, s, viewPortHandler)
                        : axisLabel(axisLeft, entry.getY());
                if (text != null && text.length() > 0) {
                    // Value text is always dark gray here, while MPAndroidChart uses each data
                    // set's value text color.
                    paint.setColor(Color.DKGRAY);
                    canvas.drawText(text, (l + r) / 2f, Math.min(y, base) - pad / 2f, paint);
                }
            }
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled) {
            return false;
        }
        // Only dragging is handled here, with no fling momentum and no highlight on tap;
        // MPAndroidChart has both.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(dragEnabled);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float width = viewPortHandler.contentWidth();
                if (dragEnabled && data != null && width > 0) {
                    setLowestVisibleX(lowestVisibleX - (event.getX() - lastTouchX) / width * getVisibleXRange());
                }
                lastTouchX = event.getX();
                return true;
            default:
                return true;
        }
    }
}
