package work.module.advisory;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import daily.fitness.body.exercise.R;
import work.module.advisory.histroybar.view.HistoriaWeekView;
import work.module.database.RecordManager;
import work.module.database.ReportRecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The history screen after two trainings this week: yesterday 125 s (3 min, 9 kcal) and today
 * 600 s (10 min, 40 kcal).
 */
@RunWith(RobolectricTestRunner.class)
public class StatementActivityTest {
    private final TimeZone zone = TimeZone.getDefault();
    private final DateTimeZone jodaZone = DateTimeZone.getDefault();
    /** Today's column in the week bar, Sunday being 0; never 0 here, so yesterday is this week. */
    private int today;
    private StatementActivity activity;

    @Before
    public void trainTwoDaysAndOpenHistory() throws Exception {
        // On a Sunday, a zone where it is already Monday or still Saturday is used.
        for (String id : new String[]{"Etc/GMT-14", "Etc/GMT+12"}) {
            if (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) break;
            TimeZone.setDefault(TimeZone.getTimeZone(id));
            DateTimeZone.setDefault(DateTimeZone.forTimeZone(TimeZone.getDefault()));
        }
        // The record singletons outlive the test that made them: they start again on this
        // test's database.
        for (String name : new String[]{"RecordManager", "ReportDao", "StepDao", "DataBaseHelper"}) {
            Field field = Class.forName("work.module.database." + name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        Calendar now = Calendar.getInstance();
        today = now.get(Calendar.DAY_OF_WEEK) - 1;
        Calendar yesterday = (Calendar) now.clone();
        yesterday.add(Calendar.DATE, -1);
        RecordManager records = RecordManager.getInstance(RuntimeEnvironment.getApplication());
        records.addRecord(report(yesterday, 125, 9));
        records.addRecord(report(now, 600, 40));

        activity = Robolectric.buildActivity(StatementActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
        DateTimeZone.setDefault(jodaZone);
    }

    @Test
    public void weekBarMarksBothDaysAndChartShowsTheirMinutes() {
        ViewGroup week = weekView(weekCount() - 1);
        for (int i = 0; i < 7; i++) {
            int expected = i == today || i == today - 1 ? 1 : i < today ? 0 : 2;
            assertEquals("day " + i, expected, week.getChildAt(i).findViewById(R.id.week_view_item_img).getTag());
        }
        assertEquals(weekOf(3f, 10f), shownBars());
        assertTotals("1", "10", "40");
    }

    @Test
    public void tappingATrainedDayShowsItsTotalsAndOtherDaysIgnoreTaps() {
        ViewGroup week = weekView(weekCount() - 1);
        week.getChildAt(today - 1).performClick();
        assertTotals("1", "3", "9");

        // A past day without records, or else a future day.
        week.getChildAt(today >= 2 ? today - 2 : today + 1).performClick();
        assertTotals("1", "3", "9");
        assertEquals(weekOf(3f, 10f), shownBars());
    }

    @Test
    public void swipingToTheWeekBeforeShowsItsEmptyChart() {
        BarChart chart = activity.findViewById(R.id.report_bar_chart_view);
        float thisWeek = chart.getLowestVisibleX();
        RecyclerView weeks = activity.findViewById(R.id.history_bar_txt_rcv);
        // The finger drags the week bar to the right, back in time.
        long down = SystemClock.uptimeMillis();
        float y = weeks.getHeight() / 2f;
        weeks.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, y, 0));
        for (int i = 1; i <= 10; i++) {
            weeks.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 30, MotionEvent.ACTION_MOVE,
                    20 + i * weeks.getWidth() * 0.07f, y, 0));
        }
        weeks.dispatchTouchEvent(MotionEvent.obtain(down, down + 330, MotionEvent.ACTION_UP,
                20 + weeks.getWidth() * 0.7f, y, 0));
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertEquals(weekCount() - 2,
                ((LinearLayoutManager) weeks.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        assertEquals(thisWeek - 7, chart.getLowestVisibleX(), 0.01f);
        assertEquals(Arrays.asList(0f, 0f, 0f, 0f, 0f, 0f, 0f), shownBars());
        assertTotals("0", "0", "0");
    }

    @Test
    public void aPastWeekOpensOnItsLastTrainedDay() {
        Calendar sunday = Calendar.getInstance();
        sunday.add(Calendar.DATE, -today - 7);
        for (int day : new int[]{1, 3}) {
            Calendar trained = (Calendar) sunday.clone();
            trained.add(Calendar.DATE, day);
            RecordManager.getInstance(RuntimeEnvironment.getApplication()).addRecord(report(trained, 60, 5));
        }
        HistoriaWeekView week = new HistoriaWeekView(activity);
        week.setWeek(new DateTime(sunday.getTimeInMillis()));
        assertTrue(week.getChildAt(3).isSelected());
        assertFalse(week.getChildAt(1).isSelected());
    }

    private static ReportRecord report(Calendar day, int seconds, int calories) {
        return new ReportRecord(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE),
                day.get(Calendar.HOUR_OF_DAY), 1, 1, 1, "squat", 0, seconds, 1, calories, true, null);
    }

    private int weekCount() {
        RecyclerView weeks = activity.findViewById(R.id.history_bar_txt_rcv);
        return weeks.getAdapter().getItemCount();
    }

    private ViewGroup weekView(int position) {
        RecyclerView weeks = activity.findViewById(R.id.history_bar_txt_rcv);
        return (ViewGroup) weeks.getLayoutManager().findViewByPosition(position);
    }

    /** Seven bar heights, yesterday's and today's given, the other days 0. */
    private List<Float> weekOf(float yesterday, float todays) {
        List<Float> week = new ArrayList<>(Arrays.asList(0f, 0f, 0f, 0f, 0f, 0f, 0f));
        week.set(today - 1, yesterday);
        week.set(today, todays);
        return week;
    }

    /** The heights of the bars inside the chart's visible window. */
    private List<Float> shownBars() {
        BarChart chart = activity.findViewById(R.id.report_bar_chart_view);
        BarDataSet bars = chart.getData().getDataSetByIndex(0);
        List<Float> heights = new ArrayList<>();
        for (int i = 0; i < bars.getEntryCount(); i++) {
            BarEntry bar = bars.getEntryForIndex(i);
            if (bar.getX() > chart.getLowestVisibleX() && bar.getX() < chart.getHighestVisibleX()) {
                heights.add(bar.getY());
            }
        }
        return heights;
    }

    private void assertTotals(String exercises, String minutes, String kcal) {
        assertEquals(exercises, ((TextView) activity.findViewById(R.id.report_txt_exercises)).getText().toString());
        assertEquals(minutes, ((TextView) activity.findViewById(R.id.report_txt_min)).getText().toString());
        assertEquals(kcal, ((TextView) activity.findViewById(R.id.report_txt_kcal)).getText().toString());
    }
}
