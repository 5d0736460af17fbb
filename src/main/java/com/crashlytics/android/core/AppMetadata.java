/*
 * Gathers the identifying values of the running app into one immutable holder: the package name,
 * an installation id from the IdManager, the package's version code and version name, plus the API
 * key and secret passed in. create reads the package info through the context's PackageManager and
 * throws NameNotFoundException if the package cannot be found. The constructor only stores its
 * arguments, so callers that use it directly must supply every value themselves.
 */
package com.crashlytics.android.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import io.fabric.sdk.android.services.common.IdManager;

class AppMetadata
{
    public final String apiKey;
    public final String apiSecret;
    public final String installationId;
    public final String packageName;
    public final String versionCode;
    public final String versionName;
    
    public static AppMetadata create(final Context context, final IdManager idManager, final String apiKey, final String apiSecret) throws PackageManager.NameNotFoundException {
        final String packageName = context.getPackageName();
        final String installationId = idManager.getInstallationId();
        final PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        // The integer version code is kept as its decimal text, so 42 becomes "42".
        final String versionCode = Integer.toString(packageInfo.versionCode);
        String versionName;
        // A package may declare no version name; "0.0" is used then so versionName is never null.
        if (packageInfo.versionName == null) {
            versionName = "0.0";
        }
        else {
            versionName = packageInfo.versionName;
        }
        return new AppMetadata(apiKey, apiSecret, installationId, packageName, versionCode, versionName);
    }
    
    AppMetadata(final String apiKey, final String apiSecret, final String installationId, final String packageName, final String versionCode, final String versionName) {
        this.apiKey = apiKey;
        this.apiSecret = apiSecret;
        this.installationId = installationId;
        this.packageName = packageName;
        this.versionCode = versionCode;
        this.versionName = versionName;
    }
}
