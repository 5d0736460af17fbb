/*
 * Collects kits and options; build fills every unset option with a default and makes a Fabric on
 * the application context. The original context is still kept as the current activity when it is
 * one.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.fabric.sdk.android.services.common.IdManager;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FabricBuilder {
    private final Context context;
    private Kit[] kits;
    private String installerPackageName;
    private io.fabric.sdk.android.services.concurrency.KitThreadPoolExecutor threadPoolExecutor;
    private Handler handler;
    private Logger logger;
    private boolean debuggable;
    private String appIdentifier;
    private InitializationCallback<Fabric> initializationCallback;

    public FabricBuilder(Context context) {
        if (context == null) {
            // A null context fails here at once rather than later in build.
            throw new IllegalArgumentException("Context must not be null.");
        }
        this.context = context;
    }

    public FabricBuilder kits(Kit... kits) {
        // Kits may be set only once per builder; a second call throws even when it passes the same
        // kits.
        if (this.kits != null) {
            throw new IllegalStateException("Kits already set.");
        }
        this.kits = kits;
        return this;
    }

    public FabricBuilder debuggable(boolean debuggable) {
        this.debuggable = debuggable;
        return this;
    }

    public Fabric build() {
        // Each option that is still null gets its default here: a new executor, then, below, a
        // main-looper handler, a logger, the app identifier and the empty callback.
        if (this.threadPoolExecutor == null) {
            this.threadPoolExecutor = io.fabric.sdk.android.services.concurrency.KitThreadPoolExecutor.create();
        }
        if (this.handler == null) {
            this.handler = new Handler(Looper.getMainLooper());
        }
        if (this.logger == null) {
            // When debuggable, the default logger is made with the DEBUG level.
            if (this.debuggable) {
                this.logger = new DefaultLogger(Log.DEBUG);
            } else {
                this.logger = new DefaultLogger();
            }
        }
        if (this.appIdentifier == null) {
            // With no identifier given, the app's package name is used.
            this.appIdentifier = this.context.getPackageName();
        }
        if (this.initializationCallback == null) {
            this.initializationCallback = InitializationCallback.EMPTY;
        }

        Map kitsMap;
        // With no kits the map is empty, so Fabric starts with nothing to initialize.
        if (this.kits == null) {
            kitsMap = new HashMap<>();
        } else {
            kitsMap = Fabric.getKitMap(Arrays.asList(this.kits));
        }
        // Fabric and IdManager get the application context, which outlives any single activity.
        Context appContext = this.context.getApplicationContext();
        IdManager idManager = new IdManager(appContext, this.appIdentifier, this.installerPackageName, kitsMap.values());
        // extractActivity looks at the original context, because the application context is never
        // an Activity.
        return new Fabric(appContext, kitsMap, this.threadPoolExecutor, this.handler, this.logger, this.debuggable, this.initializationCallback, idManager, Fabric.extractActivity(this.context));
    }
}
