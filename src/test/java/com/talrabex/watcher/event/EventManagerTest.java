/*
 * Robolectric end-to-end tests of the analytics SDK. Before each test the SDK's static singletons
 * are cleared by reflection. CollectServer is made on a port found free by briefly binding a
 * socket, and its url goes into the analy_sdk preferences. Screens are launched so they queue
 * events, the worker looper is idled to enqueue them, and the main looper is moved on in simulated
 * time so uploads and retries run. Checks cover gzip uploads, a retry after the server was down,
 * waiting while offline, loading stored records in the named process, and Date values sent as
 * milliseconds.
 */
package com.talrabex.watcher.event;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.Process;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import collectserver.CollectServer;
import unnamed.AppEnvironment;
import unnamed.CourseDataManager;
import unnamed.EventQueue;
import unnamed.ScheduleDay;
import unnamed.StatRecord;
import unnamed.TaskDatabase;
import unnamed.TaskQueue;
import work.module.homepage.MainPageActivity;
import work.module.over.OverDoingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's events go through EventManager's queues to the collection server
 * (stubs/collectserver), which the SDK settings' url points at on a free local port.
 */
@RunWith(RobolectricTestRunner.class)
public class EventManagerTest {
    private Application app;
    private CollectServer server;

    /** The SDK's singletons outlive a test's Application: drops them, to start afresh on the next. */
    public static void dropSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{EventQueue.class, EventManager.class, TaskQueue.class, TaskDatabase.class}) {
            // Each class must keep a static field named instance; set(null, null) clears it
            // because the field is static.
            Field instance = c.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        dropSingletons();
        app = RuntimeEnvironment.getApplication();
        int port;
        // Port 0 asks the OS for a free port; the socket closes at once so CollectServer can take
        // it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        server = new CollectServer(port, null);
        // commit writes at once, so the SDK finds this url on its first read of the settings.
        app.getSharedPreferences("analy_sdk", 0).edit()
                .putString("url", "http://localhost:" + port + "/stats/collect").commit();
    }

    @After
    public void tearDown() {
        server.stop();
        if (EventManager.getInstance() != null) {
            // Stops the worker looper so its thread does not outlive the test.
            EventManager.getInstance().getWorkHandler().getLooper().quit();
        }
    }

    private static TaskQueue queue() {
        return EventManager.getInstance().getDatabase();
    }

    /** Runs what the manager's worker thread has to do now. */
    private static void idleWorker() {
        // Only the worker's looper is drained; the main looper's delayed work is not advanced.
        shadowOf(EventManager.getInstance().getWorkHandler().getLooper()).idle();
    }

    /**
     * Lets time pass in steps of 2 s (the common queue waits 30 s on mobile, more after a failure)
     * until done or the given seconds are over; tells whether it is done.
     */
    private static boolean within(int seconds, BooleanSupplier done) throws InterruptedException {
        // seconds / 2 steps of 2 s, so 600 gives up to 300 steps; the 20 ms real sleep lets server
        // and worker threads run between them.
        for (int i = 0; i < seconds / 2 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // Checked again after the loop so a condition met on the last step still counts.
        return done.getAsBoolean();
    }

    private boolean received(String event) {
        for (CollectServer.Batch batch : server.getBatches()) {
            // A batch counts only if it arrived gzipped, was marked encode=gzip in its query, and
            // holds the event as a JSON field.
            if (batch.gzipped && batch.query.contains("encode=gzip")
                    && batch.body.contains("\"event\":\"" + event + "\"")) {
                return true;
            }
        }
        return false;
    }

    private void setNetwork(NetworkInfo info) {
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(info);
        // The broadcast tells listeners connectivity changed; idling the main looper delivers it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openingTheMainPageQueuesAppOpenAndUploadsItGzipped() throws Exception {
        server.start();
        Robolectric.buildActivity(MainPageActivity.class).setup();
        idleWorker();
        // After one pass of the worker, app_open sits in the common queue and nothing has been
        // sent.
        assertEquals(1, queue().sizeOf(Priority2.common));
        assertTrue(server.getBatches().isEmpty());

        assertTrue(within(600, () -> received("app_open") && queue().size() == 0));
        // The stored copy in the database must be gone as well.
        assertTrue(TaskDatabase.getInstance(app).query(10).isEmpty());
    }

    @Test
    public void aFinishedTrainingsEventStaysQueuedWhileTheServerIsDownAndGoesOnTheNextTry() throws Exception {
        ScheduleDay day = CourseDataManager.getInstance().getCourse(1).findScheduleDayById(1);
        // What the training screen does after its last step.
        Activity training = Robolectric.buildActivity(Activity.class).setup().get();
        OverDoingActivity.launcher.start(training, day, 12, 600, 80f);
        // The intent recorded on the training activity is the one that builds OverDoingActivity.
        Robolectric.buildActivity(OverDoingActivity.class, shadowOf(training).getNextStartedActivity()).setup();
        idleWorker();
        assertEquals(1, queue().sizeOf(Priority2.common));

        // The server is not started yet, so uploads fail until the stored record shows a retry.
        assertTrue(within(600, () -> {
            List<StatRecord> stored = TaskDatabase.getInstance(app).query(10);
            return !stored.isEmpty() && stored.get(0).getRetryCount() > 0;
        }));
        assertTrue(queue().size() > 0);

        // Only now is the server up, so the next retry must deliver the queued event.
        server.start();
        assertTrue(within(600, () -> received("workout_done_f") && queue().size() == 0));
    }

    @Test
    public void eventsWaitWhileTheNetworkIsLostAndGoWhenItComesBack() throws Exception {
        server.start();
        NetworkInfo online = app.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        Robolectric.buildActivity(MainPageActivity.class).setup();
        idleWorker();
        setNetwork(null);
        // 180 simulated seconds offline must pass with no batch at all, and the one event stays
        // queued.
        assertFalse(within(180, () -> !server.getBatches().isEmpty()));
        assertEquals(1, queue().size());

        setNetwork(online);
        assertTrue(within(600, () -> received("app_open") && queue().size() == 0));
    }

    @Test
    public void inTheDatabaseProcessTheSettingsNameTheStoredEventsAreLoaded() {
        app.getSharedPreferences("analy_sdk", 0).edit().putString("up_db_data_process", ":db").commit();
        // The shadow reports this pid as package:db, matching the process named in the settings.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Collections.singletonList(
                new ActivityManager.RunningAppProcessInfo(app.getPackageName() + ":db", Process.myPid(), null)));
        // The record is stored before any queue exists, so create has to load it from the
        // database.
        TaskDatabase.getInstance(app).insert(new StatRecord(Priority2.common, new JSONObject()));
        EventQueue.create(app);
        assertEquals(1, queue().size());
    }

    @Test
    public void aDateInTheSessionGoesIntoARecordAsMilliseconds() throws Exception {
        AppEnvironment env = EventQueue.create(app).getEnvironment();
        env.getBuildInfo().getSession().setDate("first_open", new Date(5));
        StatRecord record = new StatRecord(Priority2.common, new JSONObject("{\"src\": 1, \"event\": \"app_open\"}"));
        env.getEventRouter().dispatchJson(record);
        // new Date(5) is 5 ms after the epoch, so first_open must hold 5L.
        assertEquals(5L, record.getJson().get("first_open"));
    }
}
