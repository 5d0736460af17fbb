// Stand-in for MPAndroidChart (not served by Maven Central): a job that moves a chart's visible
// window so that it starts at an x value. One finished job is kept for reuse; getInstance hands
// it out again with new values (callers pass nulls to drop the chart it still refers to).
package com.github.mikephil.charting.jobs;

import android.view.View;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MoveViewJob implements Runnable {

    private static MoveViewJob pool;

    protected ViewPortHandler viewPortHandler;
    protected float xValue;
    protected float yValue;
    protected View view;

    /**
     * transformer is not used: the stand-in chart maps values to pixels itself.
     */
    public static MoveViewJob getInstance(ViewPortHandler viewPortHandler, float xValue, float yValue,
                                          Object transformer, View v) {
        MoveViewJob job = pool != null ? pool : new MoveViewJob();
        pool = null;
        job.viewPortHandler = viewPortHandler;
        job.xValue = xValue;
        job.yValue = yValue;
        job.view = v;
        return job;
    }

    @Override
    public void run() {
        if (view instanceof BarChart) {
            ((BarChart) view).setLowestVisibleX(xValue);
        }
        pool = this;
    }
}
