/*
 * Drives the step-counting service end to end under Robolectric by feeding fake step-detector
 * events into the shadow sensor manager and reading the results back from the ongoing
 * notification, the step screen, the main page and the stored daily record. Each test starts from
 * cleared step records with a step detector registered. The helpers share that one detector: walk
 * and detect push events to every listener and then run the main looper, so views and
 * notifications are already updated when the next assertion runs. Tests that build the service or
 * screens destroy them at the end so their listeners do not carry over.
 */
package work.module.feetstep;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.util.Calendar;

import daily.fitness.body.exercise.R;
import work.module.database.RecordManager;
import work.module.homepage.MainPageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static work.module.feetstep.CountFootStepActivityTest.awaitBackgroundWrites;
import static work.module.feetstep.CountFootStepActivityTest.text;

@RunWith(RobolectricTestRunner.class)
public class UserStepServiceTest {

    /**
     * Notification ids the service is expected to post: the ongoing progress notification and the
     * one for reaching the goal.
     */
    private static final int PROGRESS_ID = 654368950;
    private static final int COMPLETE_ID = 654368951;

    private final Application app = RuntimeEnvironment.getApplication();
    private final Sensor detector = ShadowSensor.newInstance(Sensor.TYPE_STEP_DETECTOR);
    private final NotificationManager notifications =
            (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

    @Before
    public void startWithNoStepsAndAStepDetector() throws InterruptedException {
        // Clears stored step records so each test counts from zero and no earlier run's total is
        // carried over into today.
        CountFootStepActivityTest.clearStepRecords();
        // Adds the detector before any service is created, because the service looks up its sensor
        // when it starts.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).addSensor(detector);
    }

    /** The step detector sends one event of value 1 per step. */
    private void walk(int steps) {
        for (int i = 0; i < steps; i++) {
            // Each call is a separate event, so walk(120) sends 120 events and runs the looper 120
            // times.
            detect(1f);
        }
    }

    /** One detector event; a value above 1 is a batch of steps. */
    private void detect(float steps) {
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(detector).setValues(new float[]{steps}).build());
        // Sensor callbacks post their view and notification work to the main looper, so it is run
        // here before the caller checks anything.
        ShadowLooper.idleMainLooper();
    }

    private ServiceController<UserStepService> startService(Intent intent) {
        // create() followed by startCommand(0, 1) takes the service through onCreate and
        // onStartCommand, the order a real start uses.
        return Robolectric.buildService(UserStepService.class, intent).create().startCommand(0, 1);
    }

    private String notificationText(int id) {
        // Always reads the progress notification; the argument is the id of a view inside it, not
        // a notification id.
        Notification n = shadowOf(notifications).getNotification(PROGRESS_ID);
        // The notification's RemoteViews are inflated into a throwaway FrameLayout so their
        // TextViews can be read like ordinary views.
        View view = n.contentView.apply(app, new FrameLayout(app));
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theAppStartsCountingAndItsNotificationLeadsThroughTheMainPageToTheStepScreen() throws Exception {
        // MainApp's start asked for the step service
        ServiceController<UserStepService> service = startService(shadowOf(app).getNextStartedService());
        // Sending the saved intent of the notification's tap action as a broadcast stands in for
        // the user tapping it; that broadcast starts the main page, which in turn opens the step
        // screen.
        Notification ongoing = shadowOf(notifications).getNotification(PROGRESS_ID);
        app.sendBroadcast(shadowOf(ongoing.contentIntent).getSavedIntent());
        ShadowLooper.idleMainLooper();
        ActivityController<MainPageActivity> mainPage =
                Robolectric.buildActivity(MainPageActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        ActivityController<CountFootStepActivity> screen = Robolectric.buildActivity(
                CountFootStepActivity.class, shadowOf(mainPage.get()).getNextStartedActivity()).setup();

        walk(120);
        // 120 single-step events must show up the same on the step screen, in the notification and
        // on the main page, so all three read one shared count.
        assertEquals("120", text(screen.get(), R.id.txt_step_value));
        assertEquals("120", notificationText(R.id.txt_step_value));
        // No objective is set in this test, so the notification shows the count against 2000.
        assertEquals("/2000", notificationText(R.id.txt_step_objective));
        assertEquals("120", ((TextView) mainPage.get().findViewById(R.id.txt_step_value)).getText().toString());

        screen.pause().stop().destroy();
        // Stored steps are written in the background, so the test waits for those writes before
        // reading today's record.
        awaitBackgroundWrites();
        assertEquals(120, RecordManager.getInstance(app).getStepRecord(Calendar.getInstance()).steps);
        ActivityController<CountFootStepActivity> reopened =
                Robolectric.buildActivity(CountFootStepActivity.class).setup();
        // A fresh step screen with no intent still shows 120, so the count survives the first
        // screen being destroyed.
        assertEquals("120", text(reopened.get(), R.id.txt_step_value));
        reopened.destroy();
        mainPage.destroy();
        service.destroy();
    }

    @Test
    public void theStepScreensSettingsSwitchTurnsCountingOffAndOn() {
        CountFootStepActivity screen = Robolectric.buildActivity(CountFootStepActivity.class).setup().get();
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_more, 0);
        UserSetStepActivity settings = Robolectric.buildActivity(
                UserSetStepActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        // Counting starts out on, so the switch is checked.
        assertTrue(((SwitchCompat) settings.findViewById(R.id.sc_switch)).isChecked());
        // Earlier starts of the service are cleared so the later getNextStartedService sees only
        // the start made by the second click.
        shadowOf(app).clearStartedServices();

        // The click lands on the row rather than the switch; the row toggles the setting and stops
        // the service.
        settings.findViewById(R.id.rl_switch).performClick();
        assertFalse(StepUtils.INSTANCE.isStepOn(app));
        assertEquals(UserStepService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());

        settings.findViewById(R.id.rl_switch).performClick();
        assertTrue(StepUtils.INSTANCE.isStepOn(app));
        assertEquals(UserStepService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void turningTheNotificationOnWhileTheSystemBlocksItKeepsCounting() {
        // With notifications blocked by the system, the notification switch must stay off after
        // the click.
        shadowOf(notifications).setNotificationsEnabled(false);
        UserSetStepActivity settings = Robolectric.buildActivity(UserSetStepActivity.class).setup().get();
        shadowOf(app).clearStartedServices();

        settings.findViewById(R.id.rl_notification).performClick();
        assertFalse(((SwitchCompat) settings.findViewById(R.id.sc_notification)).isChecked());
        // Both a stop and a start of the service are expected: the service is restarted and
        // counting goes on without the notification.
        assertEquals(UserStepService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(UserStepService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void withNoStepSensorTheServiceStillEntersTheForeground() {
        // Makes every listener registration fail, which stands in for a device without a usable
        // step sensor.
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).setForceListenersToFail(true);
        ServiceController<UserStepService> service = startService(new Intent(app, UserStepService.class));
        // Even then the service must call startForeground with the progress notification id.
        assertEquals(PROGRESS_ID, shadowOf(service.get()).getLastForegroundNotificationId());
        service.destroy();
    }

    @Test
    public void stepsAreSavedOnceAMinute() throws Exception {
        ServiceController<UserStepService> service = startService(new Intent(app, UserStepService.class));
        walk(4);
        // the last save was in another minute of this hour
        Calendar earlier = Calendar.getInstance();
        // Moves the minute half an hour round the clock while keeping the hour: minute 45 becomes
        // (45 + 30) % 60 = 15, and minute 10 becomes 40, so it always differs from the current
        // minute.
        earlier.set(Calendar.MINUTE, (earlier.get(Calendar.MINUTE) + 30) % 60);
        // The service decides whether to save by comparing the current time with this stored
        // last-save time.
        UserStepService.setLastDate(service.get(), earlier);
        walk(5);
        awaitBackgroundWrites();
        // The record holds 4, not 9: the save brought on by the changed minute keeps the count
        // from before the second walk, and steps after it wait for a later minute.
        assertEquals(4, RecordManager.getInstance(app).getStepRecord(Calendar.getInstance()).steps);
        service.destroy();
    }

    @Test
    public void aRestartedServiceContinuesFromTodaysStoredSteps() throws Exception {
        // 500 steps are stored for today before the service starts; the wait makes sure the write
        // has landed.
        RecordManager.getInstance(app).setSteps(Calendar.getInstance(), 500);
        awaitBackgroundWrites();
        ServiceController<UserStepService> service =
                startService(new Intent(app, UserStepService.class));
        walk(10);
        // The service starts from the stored 500, so 10 more steps give 510 rather than 10.
        assertEquals("510", notificationText(R.id.txt_step_value));
        service.destroy();
    }

    @Test
    public void reachingTheGoalShowsTheCompleteNotificationAndTheCongratulation() {
        // An objective of 5 lets a few steps reach the goal.
        StepUtils.INSTANCE.setStepObjective(app, 5);
        ActivityController<CountFootStepActivity> screen =
                Robolectric.buildActivity(CountFootStepActivity.class).setup();
        // Setting up the step screen starts the service, and that same start intent is used here.
        ServiceController<UserStepService> service = startService(shadowOf(app).getNextStartedService());

        walk(4);
        // Four steps are one short of the goal, so there is no complete notification yet.
        assertNull(shadowOf(notifications).getNotification(COMPLETE_ID));
        walk(1);
        // The fifth step reaches the goal exactly and posts it, while the open step screen shows a
        // congratulation dialog with the objective.
        assertNotNull(shadowOf(notifications).getNotification(COMPLETE_ID));
        Dialog congrats = ShadowDialog.getLatestDialog();
        assertTrue(congrats.isShowing());
        assertEquals("5", ((TextView) congrats.findViewById(R.id.txt_step_objective)).getText().toString());
        screen.destroy();
        service.destroy();
    }

    @Test
    public void aBatchOfStepsPassingTheGoalShowsTheCompleteNotification() {
        StepUtils.INSTANCE.setStepObjective(app, 5);
        ServiceController<UserStepService> service = startService(new Intent(app, UserStepService.class));
        walk(3);
        // One batch event of 4 takes the count from 3 to 7, passing 5 without ever equalling it,
        // and must still post the complete notification.
        detect(4f);
        assertNotNull(shadowOf(notifications).getNotification(COMPLETE_ID));
        service.destroy();
    }
}
