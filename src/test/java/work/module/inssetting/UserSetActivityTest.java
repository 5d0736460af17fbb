/*
 * Tests the reminder settings screen against the reminder manager, its database and the shadow
 * AlarmManager. setUp points the singleton manager at this test's Application, waits for its
 * background work, and leaves exactly one enabled reminder with one scheduled alarm. Each test
 * then toggles or long-presses that reminder's row and checks that the switch, the stored reminder
 * and the alarm stay in step with one another.
 */
package work.module.inssetting;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import daily.fitness.body.exercise.R;
import unnamed.Reminder;
import unnamed.ReminderDatabase;
import unnamed.ThreadUtils;
import work.module.remind.ReminderManager;
import work.module.remind.view.AlarmLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class UserSetActivityTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The manager is a singleton that outlives each test's Application: point it at this one,
        // let the start-up reload finish, and start from one enabled reminder.
        ReminderManager manager = ReminderManager.getInstance();
        Field context = ReminderManager.class.getDeclaredField("appContext");
        context.setAccessible(true);
        // The field is set through reflection; otherwise the manager would keep using an earlier
        // test's Application and its alarms would not appear in this test's AlarmManager.
        context.set(manager, app);
        final CountDownLatch idle = new CountDownLatch(1);
        // Queues a task on the background thread and waits up to 10 seconds for it to run, so work
        // queued before it has a chance to finish first.
        ThreadUtils.runOnBackground(idle::countDown);
        assertTrue(idle.await(10, TimeUnit.SECONDS));
        for (Reminder r : manager.getAllReminders()) {
            // Removes whatever reminders are already there, so the test does not depend on
            // defaults or earlier runs.
            manager.removeReminder(r.getId());
        }
        manager.addOrUpdate(ReminderManager.newReminder(app, null));
        // The new reminder is enabled, so adding it schedules exactly one alarm.
        assertEquals(1, alarms().getScheduledAlarms().size());
    }

    @Test
    public void switchingAReminderOffCancelsItsAlarmAndOnSetsItAgain() {
        UserSetActivity settings = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        SwitchCompat toggle = row(settings).findViewById(R.id.setting_date_item_switch);
        assertTrue(toggle.isChecked());

        toggle.performClick();
        // Turning the switch off both cancels the alarm and saves the reminder as disabled.
        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertFalse(ReminderDatabase.getInstance().getAll().get(0).isEnabled());

        toggle.performClick();
        // Turning it back on schedules one alarm again rather than adding a second one.
        assertEquals(1, alarms().getScheduledAlarms().size());
        assertTrue(ReminderDatabase.getInstance().getAll().get(0).isEnabled());
    }

    @Test
    public void deletingAsksFirstAndThenRemovesTheReminderAndItsAlarm() {
        UserSetActivity settings = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        AlarmLayout list = settings.findViewById(R.id.setting_reminder_content);

        // A long press on the row opens a confirmation dialog rather than deleting straight away.
        row(settings).performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertEquals(app.getString(R.string.f2), ((TextView) ask.findViewById(R.id.dialog_desc)).getText().toString());
        assertEquals("Cancel", ((TextView) ask.findViewById(R.id.btn_cancel)).getText().toString());
        assertEquals("OK", ((TextView) ask.findViewById(R.id.btn_yes)).getText().toString());
        ask.findViewById(R.id.btn_cancel).performClick();
        assertFalse(ask.isShowing());
        // Cancel leaves both the row and the stored reminder in place.
        assertEquals(1, list.getChildCount());
        assertEquals(1, ReminderDatabase.getInstance().getAll().size());

        row(settings).performLongClick();
        ask = ShadowDialog.getLatestDialog();
        ask.findViewById(R.id.btn_yes).performClick();
        assertFalse(ask.isShowing());
        // Confirming removes the row, the database entry and the scheduled alarm together.
        assertEquals(0, list.getChildCount());
        assertTrue(ReminderDatabase.getInstance().getAll().isEmpty());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    private static View row(UserSetActivity settings) {
        AlarmLayout list = settings.findViewById(R.id.setting_reminder_content);
        // Every caller expects the single reminder made in setUp, so any other row count fails
        // here.
        assertEquals(1, list.getChildCount());
        return list.getChildAt(0);
    }

    private ShadowAlarmManager alarms() {
        // The shadow exposes the alarms that were actually scheduled, so the tests can count them.
        return shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
    }
}
