/*
 * Robolectric tests that start the app through DebugSwitchOnApp, where MainApp is expected to
 * install ErrorReporter. They crash a real worker thread, then check the report under
 * crash_reports, the notification, and the CrashReportActivity its content intent opens. Send is
 * judged by the chooser it launches and the report's deletion, cancel by nothing launching and the
 * file staying. Trimming and a rejecting filter are tested on the reporter directly, and a plain
 * MainApp checks the reporter is absent without the switch. @After disables the reporter so each
 * test starts without one.
 */
package com.eric.wewo.report;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import com.eric.wewo.R$id;
import work.all.MainApp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The crash reporter that MainApp starts: a worker thread's uncaught exception, the report file, the
 * notification that opens the report screen, and its send and cancel buttons.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CrashReporterTest.DebugSwitchOnApp.class)
public class CrashReporterTest {

    /** The running app with the debug log switch on, as a developer's setprop turns it on. */
    public static class DebugSwitchOnApp extends MainApp {
        @Override
        public void onCreate() {
            // Set before super.onCreate so MainApp's startup already sees DEBUG enabled for this
            // tag.
            ShadowLog.setLoggable("DebugLog", Log.DEBUG);
            super.onCreate();
        }
    }

    @After
    public void dropThisTestsReporter() {
        // getInstance is shared across tests, so each test turns it off again after running.
        ErrorReporter.getInstance().disable();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    /** Throws on a worker thread of the running app and returns the report it left. */
    private File crashOnWorker(String message) throws Exception {
        Thread worker = new Thread(() -> {
            throw new IllegalStateException(message);
        }, "worker-" + message);
        worker.start();
        // The uncaught handler runs on the dying thread, so join also waits for the report, capped
        // at 15 s.
        worker.join(15000);
        File[] reports = new File(app.getFilesDir(), "crash_reports").listFiles();
        assertNotNull(reports);
        // Exactly one file, so every caller relies on crash_reports starting empty.
        assertEquals(1, reports.length);
        return reports[0];
    }

    /** Opens the report screen the way the user does: through the crash notification. */
    private CrashReportActivity openFromNotification() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(ErrorReporter.NOTIFICATION_ID);
        assertNotNull(notification);
        // The saved Intent inside the PendingIntent starts the activity as a notification tap
        // would.
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(CrashReportActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(CrashReportActivity.class, intent).setup().get();
    }

    @Test
    public void workerCrashWritesReportAndNotificationOpensReportScreen() throws Exception {
        File report = crashOnWorker("boom");
        String text = new String(Files.readAllBytes(report.toPath()), StandardCharsets.UTF_8);
        assertTrue(text, text.contains("Thread: worker-boom"));
        assertTrue(text, text.contains("java.lang.IllegalStateException: boom"));
        // The lambda belongs to this class, so its frame names the test class.
        assertTrue(text, text.contains("at com.eric.wewo.report.CrashReporterTest"));

        CrashReportActivity activity = openFromNotification();
        // These strings come from the app's default resources.
        assertEquals("Sorry, the app stopped unexpectedly",
                ((TextView) activity.findViewById(R$id.textTitle)).getText().toString());
        assertEquals("A report of the crash was saved on this device. Send it to help us fix the problem?",
                ((TextView) activity.findViewById(R$id.textDetails)).getText().toString());
    }

    @Test
    public void sendMailsTheReportAndDeletesIt() throws Exception {
        File report = crashOnWorker("send");
        CrashReportActivity activity = openFromNotification();

        activity.findViewById(R$id.buttonSend).performClick();
        // Finishing is checked at once, before the send thread has done its work.
        assertTrue(activity.isFinishing());
        // SendReportThread mails and deletes on its own thread; its start reaches the main looper
        for (long end = System.currentTimeMillis() + 10000; report.exists() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail itself travels inside the chooser as EXTRA_INTENT, with the report body as its
        // text.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("java.lang.IllegalStateException: send"));
        assertFalse(report.exists());
    }

    @Test
    public void cancelClosesTheScreenAndSendsNothing() throws Exception {
        File report = crashOnWorker("cancel");
        CrashReportActivity activity = openFromNotification();

        activity.findViewById(R$id.buttonCancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        // null means no activity was started, so no chooser.
        assertNull(shadowOf(app).getNextStartedActivity());
        // CrashReportView.closeDialog only finishes: the report stays until it is trimmed
        assertTrue(report.exists());
    }

    @Test
    public void onlyTheNewestReportsAreKept() throws Exception {
        ErrorReporter reporter = ErrorReporter.getInstance();
        File[] written = new File[7];
        for (int i = 0; i < written.length; i++) {
            written[i] = reporter.writeReport(Thread.currentThread(), new RuntimeException("r" + i));
            // The pause keeps consecutive reports apart in time.
            Thread.sleep(3);
        }
        String[] left = new File(app.getFilesDir(), "crash_reports").list();
        // The comparison below expects the sorted names to follow write order.
        java.util.Arrays.sort(left);
        // Seven written and five kept: written[0] and written[1] must be gone.
        String[] newest = new String[5];
        for (int i = 0; i < 5; i++) {
            newest[i] = written[i + 2].getName();
        }
        assertArrayEquals(newest, left);
    }

    @Test
    public void rejectedExceptionWritesNoReport() throws Exception {
        // The filter rejects IllegalStateException, so this crash must not even create
        // crash_reports.
        new CrashReporter().start(app, throwable -> !(throwable instanceof IllegalStateException));
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("filtered");
        });
        worker.start();
        worker.join(15000);
        assertNull(new File(app.getFilesDir(), "crash_reports").list());
    }

    @Test
    @Config(application = MainApp.class)
    public void withTheDebugSwitchOffTheAppsHandlerIsNotTheReporter() {
        assertNotSame(ErrorReporter.getInstance(), Thread.getDefaultUncaughtExceptionHandler());
    }
}
