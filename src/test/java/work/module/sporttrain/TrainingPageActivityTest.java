/*
 * Tests the guided workout from the exercise detail screen to the result. openDetail builds the
 * detail screen with the daily plan's extras. startSession presses start and builds the session
 * activity from the intent Robolectric recorded. tick advances the paused main looper so the
 * session's timers run, and training, clock and resting read the timer layout, its clock text and
 * whether the rest screen shows. The tick scheduler is a static singleton and is cleared before
 * each test. @Config loads the timer and helper packages through Robolectric's instrumenting class
 * loader so its shadows apply to them.
 */
package work.module.sporttrain;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.calleto.android.ThrottleController;

import daily.fitness.body.exercise.R;
import unnamed.CourseDataManager;
import unnamed.ReminderSettings;
import unnamed.TrainingDialog;
import work.module.dailyplan.DailyFitActivity;
import work.module.dailyplan.DailyFitActivityTest;
import work.module.database.RecordManager;
import work.module.homepage.MainPageActivityTest;
import work.module.over.OverDoingActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs a day of the daily plan from its detail screen through the guided session to the result. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = {"work.module.utls", "work.module.sporttrain", "com.calleto.android", "unnamed"})
public class TrainingPageActivityTest {

    /** The extras DailyFitActivity passes for the first training of day 1 of course 1. */
    static TrainingDetailActivity openDetail() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TrainingDetailActivity.class)
                .putExtra(CourseDataManager.getCourseIdKey(), 1)
                .putExtra(CourseDataManager.getScheduleIdKey(), 1)
                .putExtra(TrainingDetailActivity.Companion.getTrainingPosExtra(), 0)
                .putExtra(TrainingDetailActivity.Companion.getDetailFromExtra(), 1);
        // setup() runs create, start, resume and visible, so the views are ready to click.
        return Robolectric.buildActivity(TrainingDetailActivity.class, intent).setup().get();
    }

    private static TrainingPageActivity startSession() {
        TrainingDetailActivity detail = openDetail();
        detail.findViewById(R.id.btn_start).performClick();
        // The start click is only recorded, so this check confirms it aimed at the session before
        // the session is built.
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(TrainingPageActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TrainingPageActivity.class, next).setup().get();
    }

    private static void tick(int millis) {
        // Advances the main looper 100 ms at a time and runs whatever falls due in each step; a
        // length that is not a multiple of 100 rounds up, so tick(150) advances 200 ms.
        for (int t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private static View training(TrainingPageActivity a, int id) {
        // Scoped to training_timer_ly, the session's timer layout; rest-screen views such as skip
        // and next_name are looked up on the activity instead.
        return a.findViewById(R.id.training_timer_ly).findViewById(id);
    }

    private static String clock(TrainingPageActivity a) {
        return ((TextView) training(a, R.id.repeat_timer)).getText().toString();
    }

    private static boolean resting(TrainingPageActivity a) {
        View skip = a.findViewById(R.id.skip);
        // isShown is false unless the view and all its ancestors are visible, so a hidden rest
        // layout counts as not resting even if skip itself is VISIBLE; a missing view counts the
        // same way.
        return skip != null && skip.isShown();
    }

    /** The tick scheduler is a static singleton: tasks of an earlier test's activity would keep it from posting. */
    @Before
    public void freshScheduler() throws Exception {
        // For a static field the receiver is null; setting the field to null means the earlier
        // test's instance and its queued tasks are no longer reached through it.
        Field instance = ThrottleController.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    @Test
    public void detailShowsTheChosenExerciseAndMovesNextAndPrevious() {
        TrainingDetailActivity a = openDetail();
        TextView title = a.findViewById(R.id.detail_title);
        TextView current = a.findViewById(R.id.detail_current);
        TextView count = a.findViewById(R.id.detail_count);
        assertEquals("Jumping Jacks", title.getText().toString());
        // The current and count views are read together: "1" and "/3" make "1/3", and later steps
        // check only the current index.
        assertEquals("1/3", current.getText().toString() + count.getText());
        // On the first exercise the previous button is INVISIBLE, so it keeps its space in the
        // layout.
        assertEquals(View.INVISIBLE, a.findViewById(R.id.detail_previous).getVisibility());

        a.findViewById(R.id.detail_next).performClick();
        assertEquals("Push-ups", title.getText().toString());
        assertEquals("2", current.getText().toString());

        a.findViewById(R.id.detail_previous).performClick();
        assertEquals("Jumping Jacks", title.getText().toString());
        assertEquals("1", current.getText().toString());
    }

    /** What the app ships for a media uri, in its cv archive. */
    private static byte[] shipped(String uri) throws Exception {
        // The cv asset is a zip archive whose entry names are the media uris; try-with-resources
        // closes the stream on every path.
        try (ZipInputStream zip = new ZipInputStream(RuntimeEnvironment.getApplication().getAssets().open("cv"))) {
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                // readAllBytes on a ZipInputStream stops at the end of the current entry, so only
                // that clip's bytes are returned.
                if (entry.getName().equals(uri)) return zip.readAllBytes();
            }
        }
        // Reached only when no entry matched, so a missing clip fails and names its uri.
        throw new AssertionError("not shipped: " + uri);
    }

    /** What a GET to the url the video view was given returns. */
    private static byte[] served(View video) throws Exception {
        // Reads back the bytes the given uri delivers, so the comparison checks content and not
        // the uri text.
        try (InputStream in = new URL(shadowOf((VideoView) video).getVideoURIString()).openStream()) {
            return in.readAllBytes();
        }
    }

    @Test
    public void aDaysExercisesPlayTheirShippedClipsOnTheDetailScreenAndInTheSession() throws Exception {
        // Reaches the detail screen the way a user does, tapping day 1 on the main page and then
        // the exercise in the day's list, through the other test classes' helpers.
        DailyFitActivity day = Robolectric.buildActivity(DailyFitActivity.class,
                MainPageActivityTest.tapDay(MainPageActivityTest.openMainPage(), 1).intent).setup().get();
        TrainingDetailActivity detail = Robolectric.buildActivity(TrainingDetailActivity.class,
                DailyFitActivityTest.tapExercise(day, "Jumping Jacks")).setup().get();
        View video = detail.findViewById(R.id.video_view);
        assertArrayEquals(shipped("m/01"), served(video));
        // After 600 ms, with nothing prepared yet, the loading view must be showing.
        tick(600);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.loading_view).getVisibility());
        // the device's part: the player is prepared, then renders its first frame
        MediaPlayer player = new MediaPlayer();
        // Robolectric's VideoView never prepares by itself, so the test calls the prepared
        // listener and sends the rendering-start info; only then is the loading view hidden.
        shadowOf((VideoView) video).getOnPreparedListener().onPrepared(player);
        shadowOf(player).invokeInfoListener(MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START, 0);
        assertEquals(View.GONE, detail.findViewById(R.id.loading_view).getVisibility());

        // Moving to the second exercise switches the same view to m/02, and moving back switches
        // it to m/01.
        detail.findViewById(R.id.detail_next).performClick();
        assertArrayEquals(shipped("m/02"), served(video));
        detail.findViewById(R.id.detail_previous).performClick();
        assertArrayEquals(shipped("m/01"), served(video));

        detail.findViewById(R.id.btn_start).performClick();
        TrainingPageActivity session = Robolectric.buildActivity(TrainingPageActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertArrayEquals(shipped("m/01"), served(training(session, R.id.video_view)));
    }

    @Test
    public void startRunsTheReadyCountdownThenTimesTheExercise() {
        TrainingPageActivity a = startSession();
        // The session window runs full screen.
        assertTrue((a.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertEquals(View.VISIBLE, training(a, R.id.ready_tools_group).getVisibility());
        assertEquals("Jumping Jacks", ((TextView) training(a, R.id.ready_next_name)).getText().toString());

        // 11.5 s covers the ready countdown, after which the exercise's timer button and name
        // show.
        tick(11500);
        assertEquals(View.VISIBLE, training(a, R.id.timer_btn).getVisibility());
        assertEquals("Jumping Jacks", ((TextView) training(a, R.id.name)).getText().toString());
        String first = clock(a);
        // The clock text ends in two apostrophes, and the text itself is the failure message.
        assertTrue(first, first.endsWith("''"));
        // Three seconds later the text has changed, so the timer is running.
        tick(3000);
        assertNotEquals(first, clock(a));
    }

    @Test
    public void pauseStopsTheClockAndResumeContinuesIt() {
        TrainingPageActivity a = startSession();
        // 12.5 s puts the session about a second into the first exercise.
        tick(12500);
        training(a, R.id.timer_btn).performClick();
        View resume = a.findViewById(R.id.start_btn);
        // Pausing shows start_btn, which is then used to resume.
        assertTrue(resume.isShown());
        String paused = clock(a);
        // Five seconds while paused leave the clock text unchanged.
        tick(5000);
        assertEquals(paused, clock(a));

        resume.performClick();
        assertFalse(resume.isShown());
        tick(3000);
        assertNotEquals(paused, clock(a));
    }

    @Test
    public void aRestScreenComesBetweenExercises() {
        TrainingPageActivity a = startSession();
        tick(11500);
        assertFalse(resting(a));
        // Thirty more seconds bring the rest screen before the second exercise, and that screen
        // names the next exercise.
        tick(30000);
        assertTrue(resting(a));
        assertEquals("Push-ups", ((TextView) a.findViewById(R.id.next_name)).getText().toString());

        // Skip ends the rest at once and shows Push-ups in the timer layout.
        a.findViewById(R.id.skip).performClick();
        assertFalse(resting(a));
        assertEquals("Push-ups", ((TextView) training(a, R.id.name)).getText().toString());
    }

    @Test
    public void leavingTheAppDuringARestHoldsItsCountdownUntilTheReturn() {
        TrainingDetailActivity detail = openDetail();
        detail.findViewById(R.id.btn_start).performClick();
        // Kept as a controller so the test can drive pause, stop, restart and resume.
        ActivityController<TrainingPageActivity> c = Robolectric.buildActivity(TrainingPageActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        tick(41500);
        assertTrue(resting(c.get()));
        c.pause().stop();
        tick(40000);
        c.restart().resume();
        // The screen is still resting on return, so the rest countdown did not run out during the
        // 40 s away; 31 s after the return it has ended.
        assertTrue(resting(c.get()));
        tick(31000);
        assertFalse(resting(c.get()));
    }

    @Test
    public void quittingAsksFirst() {
        TrainingPageActivity a = startSession();
        tick(12500);
        // Back shows TrainingDialog instead of finishing, and the clock stays frozen while the
        // dialog is up.
        a.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof TrainingDialog);
        assertTrue(dialog.isShowing());
        assertFalse(a.isFinishing());
        String clock = clock(a);
        tick(3000);
        assertEquals(clock, clock(a));
    }

    @Test
    public void finishingOpensTheResultWithTheDurationAndStoresTheReport() {
        // Only unlocked days record times and open the result (MainPageActivity unlocks a day).
        ReminderSettings.getInstance().unlockItem(1);
        // Records are counted first, so the check at the end needs only growth.
        int before = RecordManager.getInstance().getRecords().size();
        TrainingPageActivity a = startSession();
        // Each simulated second, the loop skips a rest or presses the timer button when the clock
        // text starts with "X". 600 rounds cap the run at ten simulated minutes, so a session that
        // never ends fails the assertion instead of looping forever.
        for (int s = 0; s < 600 && !a.isFinishing(); s++) {
            tick(1000);
            // Checked again after the tick so nothing is clicked on a finishing activity.
            if (a.isFinishing()) break;
            if (resting(a)) {
                a.findViewById(R.id.skip).performClick();
            } else if (clock(a).startsWith("X") && training(a, R.id.timer_btn).isShown()) {
                training(a, R.id.timer_btn).performClick();
            }
        }
        assertTrue(a.isFinishing());
        // The result screen receives the session length as exercise_duration, which must be
        // positive.
        Intent over = shadowOf(a).getNextStartedActivity();
        assertNotNull(over);
        assertEquals(OverDoingActivity.class.getName(), over.getComponent().getClassName());
        assertTrue(over.getIntExtra("exercise_duration", 0) > 0);
        assertTrue(RecordManager.getInstance().getRecords().size() > before);
    }
}
