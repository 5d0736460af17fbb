/*
 * Builds a base storage path each time init runs. It prefers the app's OBB directory, falls back
 * to the external storage root, and then appends fixed decoded segments. basePath stays null until
 * init is called.
 */
package com.dalralor.ness.data;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

import com.app.ness.StringDecoder;

public class StoragePaths {
    private static final String externalRoot;
    private static String obbDirPath;
    public static final String cacheDirName;
    public static final String fileSuffix;
    public static String basePath;

    static {
        cacheDirName = StringDecoder.decode("");
        fileSuffix = StringDecoder.decode("");
        // Read once at class load, so the fallback root does not follow later storage changes.
        externalRoot = Environment.getExternalStorageDirectory().getPath();
    }

    public static void init(Context ctx) {
        String obbPath = resolveObbDir(ctx);
        // Falls back to external storage when the OBB directory is unavailable
        basePath = (TextUtils.isEmpty(obbPath) ? externalRoot : obbPath) + cacheDirName + fileSuffix + StringDecoder.decode("");
    }

    private static String resolveObbDir(Context context) {
        File dir = null;
        try {
            // Any throwable, including one from a null context, is caught and printed, which
            // leaves dir null so the external root is used.
            dir = context.getApplicationContext().getObbDir();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        obbDirPath = dir == null ? null : dir.getAbsolutePath();
        return obbDirPath;
    }
}
