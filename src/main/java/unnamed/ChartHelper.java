/*
 * Keeps the step counts of the loaded days in dailySteps, indexed by days since first, and turns
 * them into a calorie bar chart. loadRange fills the list. refreshChart rebuilds the whole chart
 * and loads first if nothing is loaded. updateChart rewrites only today's bar. All three are
 * synchronized because they share first and dailySteps. refreshChart always ends in updateChart,
 * and updateChart falls back to refreshChart only when data or first is missing; refreshChart has
 * set both by then, so the two calls do not loop.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;

import work.module.advisory.StatementActivity;
import work.module.database.RecordManager;
import work.module.database.StepRecord;
import work.module.feetstep.StepUtils;

/**
 * Feeds the step screen's chart: one bar per day, in whole weeks as ChartDataLoader lays them out,
 * with the calories of that day's stored steps (StepUtils.stepsToCalories, as the screen shows
 * them); today's bar follows the count the listener is showing. Seven days are shown at a time,
 * starting with the current week.
 */
public class ChartHelper {
    private final Context context;
    /**
     * May stay null, and then today's bar keeps its stored value.
     */
    private StepCountProvider listener;
    private DateTime first;
    private final List<Integer> dailySteps = new ArrayList<>();

    public ChartHelper(Context context) {
        this.context = context;
    }

    public void setListener(StepCountProvider listener) {
        this.listener = listener;
    }

    /**
     * Reads the stored steps of every day from the Sunday of from to the Saturday of to.
     */
    public synchronized void loadRange(DateTime from, DateTime to) {
        first = ChartDataLoader.weekStart(from.toDate());
        Map<String, Integer> steps = new HashMap<>();
        for (StepRecord record : RecordManager.getInstance(context).getStepRecords()) {
            // A later record of the same day replaces the earlier one instead of being added to
            // it.
            steps.put(record.year + "-" + record.month + "-" + record.date, record.steps);
        }
        // Cleared before refilling so that a second load replaces the days instead of appending to
        // them.
        dailySteps.clear();
        int days = Days.daysBetween(first, ChartDataLoader.weekStart(to.toDate()).plusDays(6)).getDays();
        for (int i = 0; i <= days; i++) {
            DateTime day = first.plusDays(i);
            Integer count = steps.get(day.getYear() + "-" + (day.getMonthOfYear() - 1) + "-" + day.getDayOfMonth());
            dailySteps.add(count == null ? 0 : count);
        }
    }

    /**
     * Draws all loaded days again, loading them first (from StatementActivity.earliestDate to
     * today) if nothing is loaded yet.
     */
    public synchronized void refreshChart(BarChart chart) {
        if (first == null) {
            loadRange(StatementActivity.earliestDate, new DateTime(System.currentTimeMillis()));
        }
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < dailySteps.size(); i++) {
            entries.add(new BarEntry(i, StepUtils.INSTANCE.stepsToCalories(dailySteps.get(i))));
        }
        BarDataSet dataSet = new BarDataSet(entries, "steps");
        dataSet.setColor(Color.parseColor("#FF43A047"));
        dataSet.setValueFormatter(new RoundedValueFormatter());
        chart.getXAxis().setValueFormatter(new ChartDataLoader.DayLabelFormatter(first));
        chart.setData(new BarData(dataSet));
        // Runs before the viewport is set, so today's bar already shows the live count.
        updateChart(chart);
        chart.setVisibleXRangeMaximum(7);
        chart.moveViewToX(ChartDataLoader.weekStartIndex(first, new DateTime(System.currentTimeMillis()).toDate()));
    }

    /**
     * Sets today's bar to the count the listener shows; without data yet the whole chart is drawn.
     */
    public synchronized void updateChart(BarChart chart) {
        BarData data = chart.getData();
        if (data == null || first == null) {
            refreshChart(chart);
            return;
        }
        // Example: with first on a Sunday and today the following Tuesday, today is 2, which is
        // the third bar.
        int today = Days.daysBetween(first, new DateTime(System.currentTimeMillis()).withTimeAtStartOfDay()).getDays();
        BarDataSet dataSet = data.getDataSetByIndex(0);
        // The bounds check skips the update when today lies outside the loaded range, for example
        // once the clock passes the last loaded Saturday.
        if (listener != null && today >= 0 && today < dataSet.getEntryCount()) {
            dataSet.getEntryForIndex(today).setY(StepUtils.INSTANCE.stepsToCalories(listener.currentStep()));
            chart.invalidate();
        }
    }
}
