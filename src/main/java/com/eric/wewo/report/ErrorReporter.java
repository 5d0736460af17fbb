/*
 * One shared instance holds the context, mode and previous handler, while the report URI and
 * filter are static and shared by every send. setContext must run before a crash is of use,
 * because report writing and the notification both read context, and any failure there is only
 * logged. Report files are named by creation time, so lexical order is age order, which the
 * trimming relies on.
 */
package com.eric.wewo.report;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.eric.wewo.StringTable;
import com.eric.wewo.data.ReportResources;
import com.eric.wewo.data.ReportingInteractionMode;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Date;

import unnamed.ErrorFilter;

/**
 * 错误报告器
 * <p>
 * Catches uncaught exceptions: writes each one into a report file, tells the user (a toast and,
 * in NOTIFICATION mode, a notification that opens CrashReportActivity) and hands the exception on
 * to the handler that was installed before. sendReport mails a report and deletes its file.
 * </p>
 */
public final class ErrorReporter implements Thread.UncaughtExceptionHandler {

    /** Notification id; CrashReportView cancels the same id. */
    static final int NOTIFICATION_ID = 666;
    /**
     * Needed from API 26, where notifications must belong to a channel. It is created on every
     * notification, and creating an existing id again is allowed.
     */
    private static final String CHANNEL_ID = "crash_report";
    private static final String REPORT_DIR = "crash_reports";
    private static final String REPORT_SUFFIX = ".stacktrace";
    /** Older unsent reports beyond this count are deleted. */
    private static final int MAX_REPORTS = 5;
    /** Time given to the toast before the process is handed to the previous handler. */
    private static final long TOAST_MILLIS = 2000;

    /**
     * Created eagerly; callers configure it with the setters, then call enable.
     */
    private static final ErrorReporter instance = new ErrorReporter();
    /**
     * Static, so it applies to every send; only a mailto URI adds a recipient.
     */
    private static Uri reportUri;
    /**
     * When null, every uncaught exception is reported; otherwise only those it accepts are
     * reported, though all of them still reach the previous handler.
     */
    private static ErrorFilter filter;

    Context context;
    Bundle dialogBundle;
    /**
     * Stays NOTIFICATION until setInteractionMode changes it.
     */
    private ReportingInteractionMode interactionMode = ReportingInteractionMode.NOTIFICATION;
    private Thread.UncaughtExceptionHandler previousHandler;

    public static ErrorReporter getInstance() {
        return instance;
    }

    public static void setReportUri(Uri uri) {
        reportUri = uri;
    }

    public static void setFilter(ErrorFilter errorFilter) {
        filter = errorFilter;
    }

    public void setInteractionMode(ReportingInteractionMode interactionMode) {
        this.interactionMode = interactionMode;
    }

    public void setDialogBundle(Bundle dialogBundle) {
        this.dialogBundle = dialogBundle;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /** Installs this reporter as the default uncaught exception handler. */
    public synchronized void enable() {
        // Checking for itself keeps a second enable from storing this reporter as its own previous
        // handler, which would recurse forever on a crash.
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    /** Puts the handler that was installed before back. */
    public synchronized void disable() {
        // Restores only while this reporter is still installed, so a handler set later by other
        // code is left in place.
        if (Thread.getDefaultUncaughtExceptionHandler() == this) {
            Thread.setDefaultUncaughtExceptionHandler(previousHandler);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The report, notification and toast run only for accepted throwables, but every throwable
        // still reaches the previous handler below.
        if (filter == null || filter.accept(throwable)) {
            try {
                File report = writeReport(thread, throwable);
                if (interactionMode == ReportingInteractionMode.NOTIFICATION) {
                    notifyReport(report);
                }
                new ToastThread(this).start();
                // The crashing thread sleeps to give the toast thread time to show before the
                // previous handler, which may end the process, runs.
                Thread.sleep(TOAST_MILLIS);
            } catch (Exception e) {
                Log.e(CrashReporter.logTag, "Could not write the crash report", e);
            }
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * Writes the report file (app, device, thread and stack trace) and deletes the oldest reports
     * beyond MAX_REPORTS.
     */
    File writeReport(Thread thread, Throwable throwable) throws Exception {
        // Reports live under the app's private files directory; mkdirs simply returns false when
        // the directory already exists.
        File dir = new File(context.getFilesDir(), REPORT_DIR);
        dir.mkdirs();
        StringWriter text = new StringWriter();
        PrintWriter out = new PrintWriter(text);
        // A NameNotFoundException here propagates and is logged by uncaughtException.
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        out.println("Package: " + info.packageName + " " + info.versionName + " (" + info.versionCode + ")");
        out.println("Android: " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")");
        out.println("Device: " + Build.MANUFACTURER + " " + Build.MODEL);
        out.println("Date: " + new Date());
        out.println("Thread: " + thread.getName());
        throwable.printStackTrace(out);
        out.flush();
        // names start with the time, so sorting them puts the oldest first
        File report = new File(dir, "stack-" + System.currentTimeMillis() + REPORT_SUFFIX);
        // The whole text is built in memory first, so the file is written in a single call.
        OutputStream file = new FileOutputStream(report);
        try {
            file.write(text.toString().getBytes("UTF-8"));
        } finally {
            file.close();
        }
        String[] names = dir.list(new ReportFileFilter(this));
        Arrays.sort(names);
        // Deletes from the oldest until MAX_REPORTS remain, the new report included. For example,
        // with 7 names, indexes 0 and 1 go and the five newest stay; with 5 or fewer, the bound is
        // zero or negative and nothing is deleted.
        for (int i = 0; i < names.length - MAX_REPORTS; i++) {
            new File(dir, names[i]).delete();
        }
        return report;
    }

    private void notifyReport(File report) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String title = context.getString(ReportResources.titleResId);
        // Channels exist only from API 26, so older versions skip this and ignore the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // the extra CrashReportView reads the report path from
        Intent intent = new Intent(context, CrashReportActivity.class)
                .putExtra(StringTable.lookup(""), report.getAbsolutePath())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_IMMUTABLE is added only from API 23, where it exists. FLAG_UPDATE_CURRENT lets a
        // newer crash's path replace the extra in an existing pending intent.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        // The fixed id means a new crash notification replaces the previous one instead of
        // stacking.
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_notify_error)
                .setContentTitle(title)
                .setContentText(context.getString(ReportResources.messageResId))
                .setContentIntent(PendingIntent.getActivity(context, 0, intent, flags))
                .setAutoCancel(true)
                .build());
    }

    /**
     * Hands the report at reportPath to a mail app (to the report URI's address when it is a
     * mailto URI), with the comment above it when there is one, and deletes the report file.
     */
    void sendReport(Context context, String reportPath, String comment) throws IOException {
        File report = new File(reportPath);
        // The buffer is sized from the file length, and readFully either fills it completely or
        // throws EOFException.
        byte[] bytes = new byte[(int) report.length()];
        DataInputStream in = new DataInputStream(new FileInputStream(report));
        try {
            in.readFully(bytes);
        } finally {
            in.close();
        }
        String text = new String(bytes, "UTF-8");
        Intent mail = new Intent(Intent.ACTION_SEND)
                .setType("message/rfc822")
                .putExtra(Intent.EXTRA_SUBJECT, context.getPackageName() + " crash report")
                .putExtra(Intent.EXTRA_TEXT, comment == null ? text : comment + "\n\n" + text);
        // The part after the colon of a mailto URI becomes the single recipient; other schemes add
        // none, and the user fills one in.
        if (reportUri != null && "mailto".equals(reportUri.getScheme())) {
            mail.putExtra(Intent.EXTRA_EMAIL, new String[] {reportUri.getSchemeSpecificPart()});
        }
        // The chooser lets the user pick the mail app; NEW_TASK is needed because context may not
        // be an activity.
        context.startActivity(Intent.createChooser(mail, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        // The file is deleted right after the text is handed over, whether or not the mail is
        // sent, since the text already travels in the intent.
        report.delete();
    }
}
