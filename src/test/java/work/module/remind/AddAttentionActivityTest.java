/*
 * Drives the reminder flow through the real screens in Robolectric. Each test builds the settings
 * screen, and addReminder opens the add screen from its button. It picks the time in the real
 * dialog, flips day switches, saves, and hands the result back so the list reloads. Assertions
 * then read the list rows, ReminderDatabase, Robolectric's scheduled alarms and the posted
 * notifications. ReminderManager, Robolectric's clock and the JVM's default time zone are shared,
 * so setUp resets the manager and clock before every test and tearDown restores the zone.
 */
package work.module.remind;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.support.v7.widget.SwitchCompat;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import daily.fitness.body.exercise.R;
import unnamed.Reminder;
import unnamed.ReminderDatabase;
import unnamed.ThreadUtils;
import work.module.homepage.MainPageActivity;
import work.module.inssetting.UserSetActivity;
import work.module.remind.view.AlarmLayout;
import work.module.remind.view.OverlapLayout;
import work.module.surface.PrimaryPagerToolBar;
import work.module.surface.ToolBarListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reminders added from the settings screen, their alarms, and what firing an alarm does. The local
 * clock is put at noon (through the default time zone) so that 07:30 has passed and 19:00 has not.
 */
@RunWith(RobolectricTestRunner.class)
public class AddAttentionActivityTest {

    /**
     * Captured when the test instance is created, before setUp moves the zone, so tearDown can put
     * back the default that later test classes expect.
     */
    private final TimeZone savedZone = TimeZone.getDefault();
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Noon local time means a 07:30 alarm must go to a later day, while a 19:00 alarm still
        // falls today.
        setLocalHour(12);
        // The app's System.currentTimeMillis() is Robolectric's clock; Calendar reads the real one.
        SystemClock.setCurrentTimeMillis(new java.util.Date().getTime());
        // The manager is a singleton that outlives each test's Application: point it at this one,
        // let the start-up reload finish, and start from an empty list.
        ReminderManager manager = ReminderManager.getInstance();
        manager.appContext = app;
        // The latch is counted down by a task queued behind any background work already waiting,
        // so awaiting it blocks until that work has run; the ten-second bound turns a stuck queue
        // into a failed assertion instead of a hang.
        final CountDownLatch idle = new CountDownLatch(1);
        ThreadUtils.runOnBackground(idle::countDown);
        assertTrue(idle.await(10, TimeUnit.SECONDS));
        // Clears what the reload brought in, so every test below counts rows, alarms and
        // notifications from zero.
        for (Reminder r : manager.getAllReminders()) {
            manager.removeReminder(r.getId());
        }
    }

    @After
    public void tearDown() {
        // TimeZone.setDefault changes the whole JVM, so without this one test's shifted zone would
        // leak into the next.
        TimeZone.setDefault(savedZone);
    }

    @Test
    public void addingMonWedFriAt0730ListsItAndSetsTheAlarmForTheNextSuchDay() {
        UserSetActivity settings = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        // Switching off these four days leaves Monday, Wednesday and Friday, which the mask check
        // and the next-alarm search below expect.
        addReminder(settings, 7, 30, "tue", "thu", "sat", "sun");

        AlarmLayout list = settings.findViewById(R.id.setting_reminder_content);
        assertEquals(1, list.getChildCount());
        assertTrue(rowText(list, 0).startsWith("07:30,"));
        List<Reminder> saved = ReminderDatabase.getInstance().getAll();
        assertEquals(1, saved.size());
        // The stored mask for those three days is 0b10101, decimal 21.
        assertEquals(0b10101, saved.get(0).getRepeatDays().getDays());

        // Finds the next Monday, Wednesday or Friday after today; the do-while always moves at
        // least one day because at noon today's 07:30 has passed, even on one of those days.
        // Example: on a Wednesday it tries Thursday and stops at Friday.
        Calendar next = Calendar.getInstance();
        do {
            next.add(Calendar.DATE, 1);
        } while (next.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY
                && next.get(Calendar.DAY_OF_WEEK) != Calendar.WEDNESDAY
                && next.get(Calendar.DAY_OF_WEEK) != Calendar.FRIDAY);
        ShadowAlarmManager.ScheduledAlarm alarm = onlyAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertNear(at(next, 7, 30), alarm.getTriggerAtMs());
        // The pending intent's saved intent shows which receiver the alarm reaches and which
        // reminder id it carries; 0 is only the default if the extra is missing.
        Intent fired = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(UserRemindCallReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(saved.get(0).getId(), fired.getLongExtra(UserRemindCallReceiver.keys.getAlarmIdKey(), 0));
    }

    @Test
    public void aSecondReminderAt1900DailySortsAfterIt() {
        UserSetActivity settings = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        addReminder(settings, 7, 30, "tue", "thu", "sat", "sun");
        // In Robolectric, SystemClock.sleep advances the fake clock without waiting, so the second
        // reminder gets a later, distinct id.
        SystemClock.sleep(5000); // the id is the creation time
        addReminder(settings, 19, 0);

        AlarmLayout list = settings.findViewById(R.id.setting_reminder_content);
        assertEquals(2, list.getChildCount());
        assertTrue(rowText(list, 0).startsWith("07:30,"));
        // A reminder with every day on shows the R.string.ef text after the comma instead of a
        // list of days.
        assertEquals("19:00," + app.getString(R.string.ef), rowText(list, 1));
        assertEquals(2, alarms().getScheduledAlarms().size());
    }

    @Test
    public void firingTheAlarmPostsTheReminderAndSetsTheNextOne() throws Exception {
        UserSetActivity settings = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        addReminder(settings, 7, 30, "tue", "thu", "sat", "sun");
        ShadowAlarmManager.ScheduledAlarm alarm = onlyAlarm();

        // fireAlarm sends the alarm's pending intent, and idling the main looper then runs the
        // receiver and whatever it posts.
        alarms().fireAlarm(alarm);
        ShadowLooper.idleMainLooper();

        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        // The notification id follows from the reminder's time: 388 plus minutes since midnight,
        // so 7 * 60 + 30 = 450 gives 838 for 07:30.
        Notification posted = shadowOf(nm).getNotification(388 + 7 * 60 + 30);
        assertEquals("Reminder", posted.getChannelId());
        // A repeating reminder stays enabled after it fires.
        assertTrue(ReminderDatabase.getInstance().getAll().get(0).isEnabled());
        // The rescheduled alarm lands on the same instant as the first one. The clock has not
        // moved, so the next Monday, Wednesday or Friday at 07:30 after now is still that same
        // day.
        assertNear(alarm.getTriggerAtMs(), onlyAlarm().getTriggerAtMs());

        // Its click opens the main page through NotifyBarReceiver.
        posted.contentIntent.send();
        ShadowLooper.idleMainLooper();
        // Robolectric records the main page start instead of launching it, and the test reads it
        // from there.
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainPageActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void withNoRepeatDayItRingsOnceAndThenSwitchesOff() {
        UserSetActivity settings = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        // With all seven days switched off there is no repeat day, and the row shows nothing after
        // the comma.
        addReminder(settings, 19, 0, "mon", "tue", "wed", "thu", "fri", "sat", "sun");

        AlarmLayout list = settings.findViewById(R.id.setting_reminder_content);
        assertEquals("19:00,", rowText(list, 0));
        ShadowAlarmManager.ScheduledAlarm alarm = onlyAlarm();
        // At noon, 19:00 today is still ahead, so the one-off alarm is set for today.
        assertNear(at(Calendar.getInstance(), 19, 0), alarm.getTriggerAtMs());

        // Moving local time to 20:00 before firing puts 19:00 behind. No occurrence remains, so
        // the reminder switches off and nothing is rescheduled.
        setLocalHour(20);
        alarms().fireAlarm(alarm);
        ShadowLooper.idleMainLooper();

        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(nm).size());
        assertFalse(ReminderDatabase.getInstance().getAll().get(0).isEnabled());
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    @Test
    public void twoRemindersWhoseHourAndMinuteAddUpAlikeBothStayPosted() {
        UserSetActivity settings = Robolectric.buildActivity(UserSetActivity.class).setup().get();
        // 7 + 30 and 8 + 29 both make 37. If the two reminders got the same notification id, the
        // second would replace the first and the count below would be 1.
        addReminder(settings, 7, 30);
        SystemClock.sleep(5000); // the id is the creation time
        addReminder(settings, 8, 29);
        // The list is copied first because firing an alarm can reschedule and change the shadow's
        // list while it is being walked.
        for (ShadowAlarmManager.ScheduledAlarm alarm : new ArrayList<>(alarms().getScheduledAlarms())) {
            alarms().fireAlarm(alarm);
        }
        ShadowLooper.idleMainLooper();
        NotificationManager nm = (NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(nm).size());
    }

    @Test
    public void remindersAtTheSameTimeSortAsEqual() {
        Reminder a = new Reminder();
        a.hour = 7;
        a.minute = 30;
        Reminder b = new Reminder();
        b.hour = 7;
        b.minute = 30;
        // a and b hold the same hour and minute, so any result other than 0 must come from
        // something read during the comparison.
        ReminderComparator comparator = new ReminderComparator(ReminderManager.getInstance());
        // many times over, so that the clock's millisecond turns between the two readings
        for (int i = 0; i < 100000; i++) {
            assertEquals(0, comparator.compare(a, b));
        }
    }

    @Test
    public void eachViewAddedToTheToolbarsRightReportsItsOwnTag() {
        AddAttentionActivity add = Robolectric.buildActivity(AddAttentionActivity.class).setup().get();
        PrimaryPagerToolBar toolBar = add.findViewById(R.id.toolbar);
        View extra = new View(add);
        toolBar.addRightView(extra);
        // A one-element array lets the anonymous listener write the result; -1 remains if no click
        // reaches the listener.
        final int[] clicked = {-1};
        toolBar.setToolBarListener(new ToolBarListener() {
            @Override public void onBackClick() {}
            @Override public void onRightViewClick(int tag) { clicked[0] = tag; }
        });
        extra.performClick();
        // The right-hand container already holds the save button at child 0 (addReminder clicks
        // it), so the added view is the second child and reports tag 1.
        assertEquals(1, clicked[0]);
    }

    /** Add from the settings screen: pick the time, switch the given days off, save. */
    private void addReminder(UserSetActivity settings, int hour, int minute, String... daysOff) {
        settings.findViewById(R.id.setting_btn_add_reminder).performClick();
        // The settings screen starts the add screen for a result; Robolectric only records that
        // start, so the test builds the activity itself from the recorded intent.
        Intent open = shadowOf(settings).getNextStartedActivityForResult().intent;
        // A new reminder is opened with id 0; the -1 default makes a missing extra fail this
        // check.
        assertEquals(0L, open.getLongExtra("REMINDER_ID", -1L));
        AddAttentionActivity add = Robolectric.buildActivity(AddAttentionActivity.class, open).setup().get();

        // The time button shows a TimePickerDialog, and its positive button delivers the set time
        // the way a real pick would.
        add.findViewById(R.id.reminder_btn_time).performClick();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        OverlapLayout days = add.findViewById(R.id.reminder_repeat_layout);
        // Each day switch is found by its tag, the day's short name, and a click flips it.
        for (String day : daysOff) {
            ((SwitchCompat) days.findViewWithTag(day)).performClick();
        }
        LinearLayout right = add.findViewById(R.id.toolbar_right_content);
        right.getChildAt(0).performClick();

        assertTrue(add.isFinishing());
        // Saving finishes the add screen with result code 151. The test passes it to the settings
        // screen by hand, because Robolectric does not route results between activities built
        // separately.
        assertEquals(151, shadowOf(add).getResultCode());
        shadowOf(settings).receiveResult(open, 151, null);
    }

    private static String rowText(AlarmLayout list, int row) {
        // Every row has its own setting_date_item_desc, so the lookup is scoped to that row's
        // view.
        TextView desc = list.getChildAt(row).findViewById(R.id.setting_date_item_desc);
        return desc.getText().toString();
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) app.getSystemService(Application.ALARM_SERVICE));
    }

    private ShadowAlarmManager.ScheduledAlarm onlyAlarm() {
        List<ShadowAlarmManager.ScheduledAlarm> all = alarms().getScheduledAlarms();
        assertEquals(1, all.size());
        return all.get(0);
    }

    private static long at(Calendar day, int hour, int minute) {
        // Works on a clone so the caller's Calendar keeps its date, and zeroes seconds and
        // milliseconds so the time falls exactly on the minute.
        Calendar c = (Calendar) day.clone();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Within a minute: the app's clock and the real one drift apart while the test runs. */
    private static void assertNear(long expected, long actual) {
        // The tolerance is one minute in either direction.
        assertTrue("expected " + expected + " got " + actual, Math.abs(expected - actual) < 60_000);
    }

    /** A default time zone in which the local time now is hour:xx. */
    private static void setLocalHour(int hour) {
        // Reads the current UTC hour and picks a GMT offset that shifts it to the wanted hour.
        // Example: at 15:xx UTC, hour 12 gives offset -3 and the zone GMT-03:00; %+03d writes the
        // sign and two digits, so 9 becomes +09.
        Calendar utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        int offset = hour - utc.get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset)));
    }
}
