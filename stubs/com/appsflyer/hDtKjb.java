package com.appsflyer;

import android.app.Application;
import android.content.Context;

/**
 * Stand-in for the AppsFlyer SDK's entry point (not on Maven Central), with only the calls the app
 * makes. There is no attribution service here: once init() and the start call have both been
 * made, the listener is told that no attribution data can be had.
 */
public class hDtKjb {
    private static final hDtKjb instance = new hDtKjb();

    private String devKey;
    private PgARr0 listener;
    private boolean started;
    private boolean debugLog;

    public static hDtKjb v0mfPQ() {
        return instance;
    }

    /** init(devKey, listener, context) */
    public hDtKjb TsCNwL(String devKey, PgARr0 listener, Context context) {
        this.devKey = devKey;
        this.listener = listener;
        report();
        return this;
    }

    /** start tracking for the application */
    public void TsCNwL(Application application, String devKey) {
        this.devKey = devKey;
        started = true;
        report();
    }

    /** debug logging on or off */
    public void TsCNwL(boolean enabled) {
        debugLog = enabled;
    }

    private void report() {
        if (started && listener != null) {
            listener.onConversionFailure("attribution service not available (stand-in), key " + devKey);
        }
    }
}
