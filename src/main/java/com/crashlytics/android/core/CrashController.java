/*
 * Assembles a session as a tree of ProtobufMessages. The ChildMessage writers for the app, the
 * device and the event all run while the tree is built, before any file exists. The tree is then
 * streamed into sessions/<millis>-<uuid>.cls under the files directory, and the directory is
 * trimmed afterwards. An uncaught exception leads to a session only when the enabled flag reads
 * true, and any failure while writing is logged instead of thrown.
 */
package com.crashlytics.android.core;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Environment;

import io.fabric.sdk.android.Fabric;
import io.fabric.sdk.android.services.common.IdManager;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.UUID;

import unnamed.SessionInfo;

/**
 * The crash kit's controller. While enabled (a flag in its preferences, on by default) it writes
 * each uncaught exception into a session file of its own and keeps the newest MAX_SESSION_FILES.
 * A session file holds one message: 3 { 1 { app (1), session id (3), device (2) }, event (2) }.
 */
class CrashController implements UncaughtExceptionListener
{
    static final int MAX_SESSION_FILES = 8;
    static final int MAX_STACK_DEPTH = 1024;
    static final String PREFERENCES_NAME = "com.crashlytics.prefs";
    static final String ENABLED_KEY = "collect_crashes";
    private static final String[] ARCHITECTURES = { "armeabi", "armeabi-v7a", "arm64-v8a", "x86", "x86_64" };
    private final Context context;
    private final IdManager idManager;
    private final File sessionDir;
    private final StackTraceTrimmer trimmer;
    
    CrashController(final Context context, final IdManager idManager) {
        this.context = context;
        this.idManager = idManager;
        this.sessionDir = new File(context.getFilesDir(), "sessions");
        // Every stack trace written by writeEvent passes through this trimmer; MAX_STACK_DEPTH is
        // handed to the pipeline along with the repeat remover.
        this.trimmer = new StackTracePipeline(MAX_STACK_DEPTH, new StackTraceRepeatRemover());
    }
    
    boolean isEnabled() {
        // The flag is read from the preferences file on every call, so a change takes effect at
        // the next crash; a missing key counts as enabled.
        return this.context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE).getBoolean(ENABLED_KEY, true);
    }
    
    @Override
    public void onUncaughtException(final Thread thread, final Throwable throwable) {
        if (this.isEnabled()) {
            try {
                this.writeSession(thread, throwable);
            }
            catch (Exception ex) {
                Fabric.getLogger().error("CrashlyticsCore", "Error writing session file", ex);
            }
        }
    }
    
    File writeSession(final Thread thread, final Throwable throwable) throws Exception {
        // One clock reading feeds the file name in milliseconds and both stored timestamps in
        // seconds; for example, 5999 ms becomes 5.
        final long now = System.currentTimeMillis();
        final AppMetadata app = AppMetadata.create(this.context, this.idManager, null, null);
        // Names start with the time, so sorting them by name puts the oldest first.
        final String sessionId = now + "-" + UUID.randomUUID();
        final boolean isEmulator = Build.FINGERPRINT.startsWith("generic");
        // Bit 1 marks an emulator and bit 2 an attached debugger: an emulator with a debugger
        // gives 3, and a device without one gives 0.
        final int state = (isEmulator ? 1 : 0) | (Debug.isDebuggerConnected() ? 2 : 0);
        final ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager)this.context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // indexOf gives -1 when Build.CPU_ABI is none of the five listed names; for example,
        // "arm64-v8a" gives 2. Memory and disk totals are passed in bytes.
        final DeviceInfoWriter device = new DeviceInfoWriter(this, Arrays.asList(ARCHITECTURES).indexOf(Build.CPU_ABI), Runtime.getRuntime().availableProcessors(), memory.totalMem, Environment.getDataDirectory().getTotalSpace(), isEmulator, this.idManager.getDeviceIdentifiers(), state);
        // Building the ChildMessages runs writeApp, the device writer and writeEvent immediately,
        // so an exception from any of them is thrown here, before the directory or the file is
        // touched.
        final ProtobufMessage session = new SessionMessage(
                new SessionHeaderMessage(new SessionIdentifierMessage(new SessionInfo(sessionId, app.versionName, now / 1000)),
                        new ChildMessage(1, out -> writeApp(out, app)), new ChildMessage(2, device)),
                new ChildMessage(2, out -> this.writeEvent(out, thread, throwable, now / 1000)));
        // mkdirs makes no change when the directory already exists.
        this.sessionDir.mkdirs();
        final File file = new File(this.sessionDir, sessionId + SessionFileFilter.EXTENSION);
        final OutputStream stream = new BufferedOutputStream(new FileOutputStream(file));
        try {
            final CodedOutputStream out = new CodedOutputStream(stream);
            session.writeTo(out);
            out.flush();
        }
        finally {
            // The stream is closed even when writing throws; the exception still propagates to
            // onUncaughtException, which logs it.
            stream.close();
        }
        // Trimming runs after the new file is closed, so the new file counts toward the limit of
        // MAX_SESSION_FILES.
        FileTrimmer.trimFiles(this.sessionDir, MAX_SESSION_FILES, new FileNameAscComparator());
        return file;
    }
    
    private static void writeApp(final CodedOutputStream out, final AppMetadata app) throws IOException {
        out.writeString(1, app.packageName);
        out.writeString(2, app.versionCode);
        out.writeString(3, app.versionName);
        out.writeString(4, app.installationId);
    }
    
    /**
     * Time (1), thread (2), exception class (3), message (4, if any) and one frame of the trimmed
     * stack trace per field 5.
     */
    private void writeEvent(final CodedOutputStream out, final Thread thread, final Throwable throwable, final long timestamp) throws IOException {
        out.writeLong(1, timestamp);
        out.writeString(2, thread.getName());
        out.writeString(3, throwable.getClass().getName());
        // Field 4 is left out entirely when the throwable has no message.
        if (throwable.getMessage() != null) {
            out.writeString(4, throwable.getMessage());
        }
        // Frames are written from the top of the trimmed trace down, each frame's toString as one
        // more field 5.
        for (final StackTraceElement frame : this.trimmer.trim(throwable.getStackTrace())) {
            out.writeString(5, frame.toString());
        }
    }
}
