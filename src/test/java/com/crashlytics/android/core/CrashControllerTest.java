/*
 * Robolectric tests that drive CrashController directly and read its sessions directory under the
 * app's files dir. One test decodes the written .cls file's leading tag and varint length to check
 * the framing. Another fills the directory to check trimming leaves foreign files alone, and one
 * turns collection off through shared preferences. The last one tests StackTracePipeline on its
 * own.
 */
package com.crashlytics.android.core;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import io.fabric.sdk.android.services.common.IdManager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The crash kit's session files: written per uncaught exception, trimmed to MAX_SESSION_FILES, and
 * the stack trace pipeline that bounds what they hold.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashControllerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final CrashController controller = new CrashController(app,
            new IdManager(app, app.getPackageName(), null, Collections.emptyList()));
    /**
     * The tests inspect this directory rather than asking the controller what it wrote.
     */
    private final File sessions = new File(app.getFilesDir(), "sessions");

    @Test
    public void uncaughtExceptionWritesOneWellFormedSessionFile() throws Exception {
        // The thread is never started; only its name matters, and the content check looks for it.
        Thread worker = new Thread("kit-worker");
        controller.onUncaughtException(worker, new IllegalStateException("kit boom"));

        File[] files = sessions.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".cls"));
        byte[] bytes = Files.readAllBytes(files[0].toPath());
        // one length-delimited field 3 whose length covers the rest of the file
        assertEquals(0x1A, bytes[0]);
        long length = 0;
        int i = 1;
        // Base-128 varint: seven low bits per byte, least significant first, continuing while the
        // high bit is set; 0x96 0x01 gives 0x16 + (1 << 7) = 150.
        for (int shift = 0; ; shift += 7) {
            length |= (long) (bytes[i] & 0x7F) << shift;
            if ((bytes[i++] & 0x80) == 0) break;
        }
        // i now points past the varint, so the bytes left must equal the declared length.
        assertEquals(bytes.length - i, length);
        // ISO-8859-1 maps each byte to one char, so ASCII names can be searched in the binary
        // file.
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        // The test method name is expected because the thrown exception's stack frames are written
        // too.
        for (String part : new String[] {app.getPackageName(), "kit-worker", "java.lang.IllegalStateException",
                "kit boom", "CrashControllerTest.uncaughtExceptionWritesOneWellFormedSessionFile"}) {
            assertTrue(part, text.contains(part));
        }
    }

    @Test
    public void sessionFilesAreTrimmedToTheNewest() throws Exception {
        sessions.mkdirs();
        File old = new File(sessions, "0-old.cls");
        File other = new File(sessions, "notes.txt");
        // The empty .cls counts as a session file and notes.txt does not match SessionFileFilter.
        assertTrue(old.createNewFile() && other.createNewFile());

        // MAX_SESSION_FILES new sessions plus the old one make one too many, so exactly one must
        // go.
        for (int i = 0; i < CrashController.MAX_SESSION_FILES; i++) {
            controller.onUncaughtException(Thread.currentThread(), new RuntimeException("n" + i));
        }
        assertEquals(CrashController.MAX_SESSION_FILES, sessions.list(new SessionFileFilter()).length);
        assertTrue(!old.exists() && other.exists());
    }

    @Test
    public void disabledCollectionWritesNothing() {
        // commit writes at once, so the flag is in place before the controller checks it.
        app.getSharedPreferences(CrashController.PREFERENCES_NAME, 0).edit()
                .putBoolean(CrashController.ENABLED_KEY, false).commit();
        controller.onUncaughtException(Thread.currentThread(), new RuntimeException("off"));
        // list() returns null when the directory does not exist, so not even the folder was
        // created.
        assertNull(sessions.list());
    }

    private static StackTraceElement frame(int n) {
        return new StackTraceElement("C", "m" + n, "C.java", n);
    }

    @Test
    public void pipelineCollapsesRecursionAndElseKeepsTheTopFrames() {
        StackTracePipeline pipeline = new StackTracePipeline(4, new StackTraceRepeatRemover());
        StackTraceElement[] small = {frame(1), frame(2), frame(3)};
        assertArrayEquals(small, pipeline.trim(small));

        // top, then a - b recursing, then bottom
        StackTraceElement[] recursion = {frame(0), frame(1), frame(2), frame(1), frame(2), frame(1), frame(2), frame(9)};
        // The repeated pair 1, 2 is kept once: eight frames become 0, 1, 2, 9.
        assertArrayEquals(new StackTraceElement[] {frame(0), frame(1), frame(2), frame(9)}, pipeline.trim(recursion));

        StackTraceElement[] flat = new StackTraceElement[10];
        for (int i = 0; i < flat.length; i++) flat[i] = frame(i);
        // With no repeats to collapse, only the first four of the ten frames stay.
        assertArrayEquals(Arrays.copyOf(flat, 4), pipeline.trim(flat));
    }
}
