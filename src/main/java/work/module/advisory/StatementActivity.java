/*
 * Shows the report screen: one day's exercise count, minutes and calories, a paged strip of weeks,
 * and a bar chart loaded over the span from earliestDate to now. onCreate inflates the layout,
 * finds the views, fills in today's summary and the week strip, then loads the chart. The order
 * matters because refreshData and loadChartData use views found in initViews. When a day is picked
 * in the week strip, onWeekSelected shows that day's totals and scrolls the chart to its week.
 * isFromMain is read once from the launch intent and decides where Back leads.
 */
package work.module.advisory;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.jobs.MoveViewJob;

import daily.fitness.body.exercise.R;

import java.util.Calendar;

import kotlin.Triple;

import org.joda.time.DateTime;

import unnamed.AnalyticsEvents;
import unnamed.ChartDataLoader;
import unnamed.ReminderChecker;
import unnamed.WeekDay;

import work.module.advisory.histroybar.view.HistoriaBarView;
import work.module.advisory.histroybar.view.HistoryBarListener;
import work.module.base.ShowProxActivity;
import work.module.database.RecordManager;
import work.module.homepage.MainPageActivity;
import work.module.surface.PrimaryPagerToolBar;
import work.module.surface.ToolBarListener;

//统计
public class StatementActivity extends ShowProxActivity implements HistoryBarListener, ToolBarListener {
    private static final DateTime startDate = new DateTime(2018, 7, 21, 0, 0);
    /**
     * Lower bound for both the week strip and the chart data, set two months before startDate. The
     * same value goes to ChartDataLoader.load and to weekStartIndex, so the loaded data and the
     * scroll target share one origin.
     */
    public static final DateTime earliestDate = startDate.minusMonths(2);

    private PrimaryPagerToolBar toolBar;
    private HistoriaBarView historyBarView;
    private BarChart barChart;
    private TextView exercisesText, minText, kcalText;

    /**
     * True unless the launcher passed false, since a missing extra also reads as true. It decides
     * how Back behaves and whether the reminder check runs.
     */
    private boolean isFromMain;

    /**
     * The extra is read back in readFromIntent under the same key, so the two strings must stay
     * equal.
     */
    public static void launch(Context context, boolean fromMain) {
        Intent intent = new Intent(context, StatementActivity.class);
        intent.putExtra("extra_is_from_main", fromMain);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When shouldSkip() is true, nothing is inflated, so onBackPressed and onDestroy repeat
        // the check before touching any view.
        if (shouldSkip()) {
            return;
        }
        setContentView(R.layout.a6);
        readFromIntent(getIntent());
        initViews();
        refreshData();
        trackCelebrateClose();
    }

    private void readFromIntent(Intent intent) {
        isFromMain = intent.getBooleanExtra("extra_is_from_main", true);
    }

    private void trackCelebrateClose() {
        // The check runs only for launches that did not come from the main page.
        if (!isFromMain) {
            ReminderChecker.INSTANCE.shouldShowReminder(this, "closecelebrate");
        }
    }

    private void initViews() {
        initToolbar();
        exercisesText = findViewById(R.id.report_txt_exercises);
        minText = findViewById(R.id.report_txt_min);
        kcalText = findViewById(R.id.report_txt_kcal);
        historyBarView = findViewById(R.id.report_history_bar_view);
        barChart = findViewById(R.id.report_bar_chart_view);
        setupChart();
    }

    private void initToolbar() {
        toolBar = findViewById(R.id.toolbar);
        toolBar.setTitle(getResources().getString(R.string.eg));
        toolBar.setToolBarListener(this);

    }

    private void setupChart() {
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(true);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setGridBackgroundColor(Color.WHITE);
        // Scaling is off and dragging is on, so the user can only pan sideways; moveViewToX in
        // onWeekSelected moves the chart the same way.
        barChart.setScaleEnabled(false);
        barChart.setTouchEnabled(true);
        barChart.setDragEnabled(true);
        barChart.getLegend().setEnabled(false);
        barChart.getAxisRight().setEnabled(false);
        barChart.setDescription(null);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 allows at most one label per x step, and seven labels cover one week of
        // daily bars.
        xAxis.setGranularity(1);
        xAxis.setLabelCount(7);


        YAxis yAxis = barChart.getAxisLeft();
        yAxis.setDrawGridLines(true);
        yAxis.setLabelCount(10, false);
        yAxis.setSpaceTop(10f);
        // The axis is fixed at 0 to 110, so it does not rescale to the data.
        yAxis.setAxisMinimum(0);
        yAxis.setAxisMaximum(110f);
    }

    private void refreshData() {
        // Today's totals appear first; later selections in the week strip replace them through
        // onWeekSelected.
        showDate(System.currentTimeMillis());
        historyBarView.setDateRange(earliestDate, new DateTime(System.currentTimeMillis()));
        // bindItem in HistoryWeekAdapter copies the bar view's listener into each week view as
        // pages are bound in the RecyclerView's layout pass, which runs after this call returns,
        // so setting it here is still early enough.
        historyBarView.setListener(this);
        loadChartData();
    }

    private void showDate(long date) {
        Calendar calendar=Calendar.getInstance();
        calendar.setTimeInMillis(date);
        Triple<Integer, Integer, Integer> summary = RecordManager.getInstance(this).getDailySummary(calendar);
        exercisesText.setText(String.valueOf(summary.getFirst()));
        minText.setText(formatMinutes(summary.getSecond()));
        kcalText.setText(String.valueOf(summary.getThird()));
    }

    private void loadChartData() {
        new ChartDataLoader(this).load(earliestDate, new DateTime(System.currentTimeMillis()), barChart);
    }

    /**
     * Rounds up to whole minutes: 61 seconds gives 61/60 = 1.02, shown as 2; 120 gives 2; 0 gives
     * 0.
     */
    private String formatMinutes(Integer seconds) {
        return String.valueOf((int) Math.ceil(seconds / 60F));
    }

    @Override
    public void onBackPressed() {
        if (shouldSkip()) {
            return;
        }
        // When the screen was opened from the main page, the default Back is used; otherwise the
        // main page is started explicitly and this screen is finished.
        if (isFromMain) {
            super.onBackPressed();
        } else {
            MainPageActivity.start(this);
            finish();
        }
    }

    //Toolbar back
    @Override
    public void onBackClick() {
        // The toolbar's back arrow takes the same route as the system Back key.
        onBackPressed();
    }

    @Override
    public void onRightViewClick(int tag) {
    }

    @Override
    public void onWeekSelected(WeekDay weekDay, boolean operation) {
        if (weekDay == null) {
            return;
        }
        showDate(weekDay.date.getTime());
        // The chart shows the week of the chosen day.
        barChart.moveViewToX(ChartDataLoader.weekStartIndex(earliestDate, weekDay.date));
        // operation is true only for a tap on a day in HistoriaWeekView.onClick; automatic
        // selections pass false and are not logged.
        if (operation) {
            AnalyticsEvents.logReportDate();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (shouldSkip()) {
            return;
        }
        // barChart is null if setup stopped early. Clearing the animation and pending viewport
        // jobs keeps them from running after the screen is gone.
        if (barChart != null) {
            barChart.clearAnimation();
            barChart.clearAllViewportJobs();
            // Refills a pooled MoveViewJob with null references, so the pool does not keep holding
            // a chart view.
            MoveViewJob.getInstance(null, 0, 0f, null, null);
        }
    }
}
