package work.module.feetstep;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import daily.fitness.body.exercise.R;
import unnamed.ThreadUtils;
import work.module.database.DataBaseHelper;
import work.module.homepage.MainPageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CountFootStepActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Waits for the record writes queued on ThreadUtils' single background thread. */
    static void awaitBackgroundWrites() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        ThreadUtils.execute(done::countDown);
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }

    /** The database helper is a singleton that outlives each test's Application: start each day empty. */
    static void clearStepRecords() throws InterruptedException {
        awaitBackgroundWrites();
        DataBaseHelper.getInstance(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .delete("step_table", null, null);
    }

    @Before
    public void startWithNoSteps() throws InterruptedException {
        clearStepRecords();
    }

    static String text(CountFootStepActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private Dialog saveGoal(CountFootStepActivity activity, String entry) {
        activity.findViewById(R.id.ll_goal).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.txt_step_obj)).setText(entry);
        dialog.findViewById(R.id.btn_save).performClick();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void stepScreenOpensFromTheMainPageWithZeroOfTheDefaultGoal() {
        Intent home = new Intent(app, MainPageActivity.class).putExtra("extra_open_step_activity", true);
        ActivityController<MainPageActivity> mainPage =
                Robolectric.buildActivity(MainPageActivity.class, home).setup();
        Intent step = shadowOf(mainPage.get()).getNextStartedActivity();
        assertEquals(CountFootStepActivity.class.getName(), step.getComponent().getClassName());

        ActivityController<CountFootStepActivity> controller =
                Robolectric.buildActivity(CountFootStepActivity.class, step).setup();
        CountFootStepActivity activity = controller.get();
        assertEquals("0", text(activity, R.id.txt_step_value));
        assertEquals(activity.getString(R.string.fh, 2000), text(activity, R.id.txt_goal));
        assertEquals(UserStepService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        controller.destroy();
        mainPage.destroy();
    }

    @Test
    public void goalOf6000IsSavedAndShown() {
        ActivityController<CountFootStepActivity> controller =
                Robolectric.buildActivity(CountFootStepActivity.class).setup();
        CountFootStepActivity activity = controller.get();
        Dialog dialog = saveGoal(activity, "6000");
        assertFalse(dialog.isShowing());
        assertEquals(6000, StepUtils.INSTANCE.getStepObjective(app));
        assertEquals(activity.getString(R.string.fh, 6000), text(activity, R.id.txt_goal));
        controller.destroy();
    }

    @Test
    public void emptyOrZeroGoalIsRefusedAndAnOversizedEntryIsCapped() {
        ActivityController<CountFootStepActivity> controller =
                Robolectric.buildActivity(CountFootStepActivity.class).setup();
        CountFootStepActivity activity = controller.get();
        saveGoal(activity, "");
        saveGoal(activity, "0");
        assertEquals(2000, StepUtils.INSTANCE.getStepObjective(app));
        assertEquals(activity.getString(R.string.fh, 2000), text(activity, R.id.txt_goal));

        activity.findViewById(R.id.ll_goal).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText entry = dialog.findViewById(R.id.txt_step_obj);
        entry.setText("1234567");
        assertEquals("300000", entry.getText().toString());
        assertEquals(25000, ((SeekBar) dialog.findViewById(R.id.seekBar)).getProgress());
        controller.destroy();
    }
}
