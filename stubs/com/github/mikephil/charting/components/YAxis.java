// Stand-in for MPAndroidChart (not served by Maven Central): a vertical value axis.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {

    private float spaceTop = 10f;

    /**
     * force is kept for the callers' sake; the stand-in always spreads the labels evenly.
     */
    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
    }

    /**
     * Room above the highest bar, in percent of the range, when no maximum is set.
     */
    public void setSpaceTop(float percent) {
        this.spaceTop = percent;
    }

    public float getSpaceTop() {
        return spaceTop;
    }
}
