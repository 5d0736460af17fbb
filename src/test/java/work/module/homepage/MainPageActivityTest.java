/*
 * Tests the main page, which lists a course's phases as rows of day cells, each cell tagged with
 * the ItemBean it shows. phaseList forces a measure and layout so every phase row is built outside
 * a real window; dayCells and dayCell then walk the view tree to find cells by schedule id.
 * openMainPage and tapDay are public so other tests can open the page and start a day's plan the
 * same way. Some tests swap the course data through loadDataFiles before opening the page, so what
 * the page shows follows the files it reads.
 */
package work.module.homepage;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import daily.fitness.body.exercise.R;
import unnamed.CacheConfig;
import unnamed.CourseDataManager;
import unnamed.ExerciseItem;
import unnamed.ReminderDialog;
import unnamed.ReminderSettings;
import unnamed.ScheduleDay;
import unnamed.ServiceRegistry;
import work.module.dailyplan.DailyFitActivity;
import work.module.surface.StatusProgressBar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static work.module.dailyplan.DailyFitActivityTest.loadDataFiles;

@RunWith(RobolectricTestRunner.class)
public class MainPageActivityTest {

    public static MainPageActivity openMainPage() {
        // After setup the main looper is run once more so work the page posts during start-up has
        // finished before any check.
        MainPageActivity activity = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static RecyclerView phaseList(MainPageActivity activity) {
        RecyclerView list = activity.findViewById(R.id.schedule_rcv);
        // Without a measure and layout the RecyclerView has no children; a 1080 by 6000 pixel area
        // is tall enough for every phase row to be bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 6000);
        return list;
    }

    /** The day cells of the phase rows on screen: views tagged with their ItemBean. */
    private static List<View> dayCells(View view, List<View> cells) {
        // A cell is recognised by its ItemBean tag; the walk is depth-first over every descendant,
        // so cells come out in layout order.
        if (view.getTag() instanceof ItemBean) cells.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dayCells(((ViewGroup) view).getChildAt(i), cells);
        }
        return cells;
    }

    private static View dayCell(MainPageActivity activity, int scheduleId) {
        for (View cell : dayCells(phaseList(activity), new ArrayList<View>())) {
            // Compares by schedule id, not by position, so the lookup works whatever order the
            // rows use.
            if (((ItemBean) cell.getTag()).schedule.getScheduleId() == scheduleId) return cell;
        }
        // Failing with the day number makes a missing cell show up clearly in the test output.
        throw new AssertionError("no cell for day " + scheduleId);
    }

    /** Taps a day and returns the daily plan it starts once the day's media is unpacked. */
    public static ShadowActivity.IntentForResult tapDay(MainPageActivity activity, int scheduleId) {
        dayCell(activity, scheduleId).performClick();
        ShadowActivity.IntentForResult started = null;
        // The day's media is unpacked off the main thread, so this runs the main looper over and
        // over until the page starts an activity for result or 10 seconds of uptime pass.
        for (long end = SystemClock.uptimeMillis() + 10000; started == null && SystemClock.uptimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        assertNotNull(started);
        return started;
    }

    @Test
    public void mainPageShowsTheCoursePhasesDaysAndEachDaysProgress() {
        // one exercise of day 14 done, as the training screen records it
        ScheduleDay day14 = CourseDataManager.getInstance().getCourse(1).findScheduleDayById(14);
        // Finishing one exercise of day 14 is what gives its cell progress above zero.
        day14.getTrainings().get(0).finish(System.currentTimeMillis());

        MainPageActivity activity = openMainPage();
        RecyclerView list = phaseList(activity);
        // Course 1 has two phases, one row of the list each.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Week 1: Start", ((TextView) list.getChildAt(0).findViewById(R.id.main_item_txt_phase)).getText().toString());
        assertEquals("Week 2: Build", ((TextView) list.getChildAt(1).findViewById(R.id.main_item_txt_phase)).getText().toString());
        assertEquals("14 days", ((TextView) activity.findViewById(R.id.txt_main_count)).getText().toString());

        List<View> cells = dayCells(list, new ArrayList<View>());
        assertEquals(14, cells.size());
        // The first phase holds 7 of the 14 cells.
        assertEquals(7, dayCells(list.getChildAt(0), new ArrayList<View>()).size());
        ItemBean last = (ItemBean) dayCell(activity, 14).getTag();
        assertEquals("14", last.label);
        assertTrue(last.progress > 0);
        // Progress is ProgressUtils.percent of the day's completed count over 6, and the cell's
        // first child, a StatusProgressBar, shows the same value.
        assertEquals(ProgressUtils.percent(day14.getCompletedCount(), 6), last.progress);
        assertEquals(last.progress, ((StatusProgressBar) ((ViewGroup) dayCell(activity, 14)).getChildAt(0)).getProgress());
        // day 4 is a rest day: no actions, so no label
        assertTrue(((ItemBean) dayCell(activity, 4).getTag()).unavailable);
        assertNull(((ItemBean) dayCell(activity, 4).getTag()).label);
    }

    @Test
    public void tappingADayOpensItsDailyPlan() {
        MainPageActivity activity = openMainPage();
        ShadowActivity.IntentForResult started = tapDay(activity, 1);
        // The plan is started for result with request code 71, carrying the course and schedule
        // ids as extras.
        assertEquals(71, started.requestCode);
        Intent intent = started.intent;
        assertEquals(DailyFitActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra(CourseDataManager.getCourseIdKey(), 0));
        assertEquals(1, intent.getIntExtra(CourseDataManager.getScheduleIdKey(), 0));
        // Once the plan has started, the loading view is hidden again.
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void aRestDayOrAFutureDayDoesNotOpen() {
        MainPageActivity activity = openMainPage();
        dayCell(activity, 4).performClick();
        // A rest day only shows a toast and opens nothing.
        assertEquals(activity.getString(R.string.ge), ShadowToast.getTextOfLatestToast());

        dayCell(activity, 13).performClick();
        ShadowLooper.idleMainLooper();
        // A day not yet reached shows a dialog instead of starting the plan and does not leave the
        // loading view showing.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(View.GONE, activity.findViewById(R.id.loading_view).getVisibility());
    }

    @Test
    public void anEvenRowIsJoinedFromDayToDayInTheOrderOfItsDays() throws Exception {
        // course 1 as one phase of 14 days: rows 1-4, 8-5 (right to left), 9-12, 14-13
        String courses = CacheConfig.read(RuntimeEnvironment.getApplication(), "fc/mo")
                .replaceFirst("]\\s*},\\s*\\{[^\\[]*Week 2: Build[^\\[]*\\[", ",");
        loadDataFiles("ft/mr", CacheConfig.read(RuntimeEnvironment.getApplication(), "ft/mr"), "fc/mo", courses);
        // Finishing every exercise of day 8 marks that day done, which decides the colour of the
        // links either side of it.
        for (ExerciseItem training : CourseDataManager.getInstance().getCourse(1).findScheduleDayById(8).getTrainings()) {
            training.finish(System.currentTimeMillis());
        }
        // Inside a phase, rows and the links between rows are siblings, so child 2 is the second
        // row and child 3 the link after it.
        ViewGroup phase = phaseList(openMainPage()).getChildAt(0).findViewById(R.id.main_item_layout);
        ViewGroup row2 = (ViewGroup) phase.getChildAt(2);
        // The second row runs right to left, so its first cell is day 8.
        assertEquals("8", ((ItemBean) row2.getChildAt(0).getTag()).label);
        // the link on from day 8 to day 9 is done, the one from day 7 to day 8 is not
        assertEquals(0xff0186ff, ((ColorDrawable) phase.getChildAt(3).getBackground()).getColor());
        assertEquals(0xff476381, ((ColorDrawable) row2.getChildAt(1).getBackground()).getColor());
    }

    @Test
    public void leavingTheAppOffersTheReminderAgainOnlyAfterItsInterval() {
        // config 86: on leaving the app, again after 40000 minutes (about four weeks), at most 5 times
        RuntimeEnvironment.getApplication().getSharedPreferences("abtest_config", 0).edit().putString("86",
                "{\"fun_ratetimes\":1,\"fun_rateagain\":40000,\"fun_ratetop\":5}").commit();
        ReminderSettings settings = ServiceRegistry.getInstance().getSettingsStore();
        // Resets the stored reminder state to no reminder set, never shown and no last show time,
        // so the first exit is allowed to offer it.
        settings.setNewReminderSet(false);
        settings.setReminderShowCount(0);
        settings.setReminderLastShowTime(0);

        MainPageActivity activity = openMainPage();
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertFalse(activity.isFinishing());
        // The first back press shows the reminder dialog instead of finishing the page.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ReminderDialog);
        ShadowDialog.getLatestDialog().dismiss();

        activity.onBackPressed();
        // With the long interval from config 86 not yet passed, the second back press finishes the
        // page.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMissingOrMalformedCourseFileLeavesTheMainPageEmpty() throws Exception {
        String trainings = CacheConfig.read(RuntimeEnvironment.getApplication(), "ft/mr");
        // Only the training file is loaded, so there is no course file to read.
        loadDataFiles("ft/mr", trainings);
        MainPageActivity activity = openMainPage();
        // With no course, the list gets no adapter and the day count text stays empty.
        assertNull(phaseList(activity).getAdapter());
        assertEquals("", ((TextView) activity.findViewById(R.id.txt_main_count)).getText().toString());

        // A course with an empty phase array also leaves the list without an adapter.
        loadDataFiles("ft/mr", trainings, "fc/mo", "{\"id\": 1, \"phase\": []}");
        assertNull(phaseList(openMainPage()).getAdapter());
    }
}
