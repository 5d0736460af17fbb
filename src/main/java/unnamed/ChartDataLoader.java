/*
 * Builds the history chart's bar data, x-axis labels and viewport from all stored report records.
 * Reports are summed per day into a map keyed by year, 0-based month and day, and each chart day
 * is looked up with the same key. DayLabelFormatter turns a bar's x back into a date by adding it
 * to the first Sunday. weekStart and weekStartIndex are shared with ChartHelper so both charts
 * count days the same way.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;
import org.joda.time.Days;

import work.module.advisory.WeekDates;
import work.module.database.RecordManager;
import work.module.database.ReportRecord;

/**
 * Fills the history chart with one bar per day, in whole weeks from the Sunday of the first day to
 * the Saturday of the last day: the training minutes of that day's stored reports (seconds rounded
 * up to whole minutes). Bar x is the number of days since that first Sunday. Seven days are shown
 * at a time, starting with the week of the last day.
 */
public class ChartDataLoader {
    private final Context context;

    public ChartDataLoader(Context context) {
        this.context = context;
    }

    public void load(DateTime from, DateTime to, BarChart chart) {
        DateTime first = weekStart(from.toDate());
        // Seconds of training per day, keyed like the reports: year, 0-based month, day of month.
        Map<String, Integer> seconds = new HashMap<>();
        for (ReportRecord record : RecordManager.getInstance(context).getRecords()) {
            String key = record.year + "-" + record.month + "-" + record.date;
            Integer sum = seconds.get(key);
            // Several reports on one day are added together.
            seconds.put(key, (sum == null ? 0 : sum) + record.duration);
        }
        // Example: from a Wednesday to the following Tuesday, first is the Sunday before, and the
        // range ends on the second Saturday 13 days later, so the loop makes 14 bars.
        int days = Days.daysBetween(first, weekStart(to.toDate()).plusDays(6)).getDays();
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i <= days; i++) {
            DateTime day = first.plusDays(i);
            // getMonthOfYear is 1-based, so 1 is subtracted to match the records' 0-based month.
            Integer sum = seconds.get(day.getYear() + "-" + (day.getMonthOfYear() - 1) + "-" + day.getDayOfMonth());
            // Example: 61 seconds gives 61/60 = 1.02, which rounds up to 2 minutes; a day without
            // reports gets a zero bar.
            entries.add(new BarEntry(i, sum == null ? 0 : (float) Math.ceil(sum / 60F)));
        }
        BarDataSet dataSet = new BarDataSet(entries, "minutes");
        dataSet.setColor(Color.parseColor("#FF1E88E5"));
        dataSet.setValueFormatter(new RoundedValueFormatter());
        chart.getXAxis().setValueFormatter(new DayLabelFormatter(first));
        chart.setData(new BarData(dataSet));
        chart.setVisibleXRangeMaximum(7);
        chart.moveViewToX(weekStartIndex(first, to.toDate()));
    }

    /**
     * The bar x of the Sunday that starts the week of day, for a chart loaded from the day from.
     */
    public static int weekStartIndex(DateTime from, Date day) {
        // Example: from a Tuesday to a day eight days later, the two Sundays are 7 days apart, so
        // x is 7.
        return Days.daysBetween(weekStart(from.toDate()), weekStart(day)).getDays();
    }

    /**
     * Midnight of the Sunday that starts the week of day, as the history week bar counts weeks.
     */
    static DateTime weekStart(Date day) {
        return new DateTime(WeekDates.firstDayOfWeek(day)).withTimeAtStartOfDay();
    }

    /**
     * Labels bar x with its date as month/day.
     */
    static final class DayLabelFormatter implements IAxisValueFormatter {
        private final DateTime first;

        DayLabelFormatter(DateTime first) {
            this.first = first;
        }

        @Override
        public String getFormattedValue(float value, AxisBase axis) {
            // Rounds because float x values can land slightly off a whole day; for example 2.9999
            // still labels day 3.
            DateTime day = first.plusDays(Math.round(value));
            return day.getMonthOfYear() + "/" + day.getDayOfMonth();
        }
    }
}
