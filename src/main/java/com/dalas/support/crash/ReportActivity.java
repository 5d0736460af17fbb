/*
 * An activity with no layout that relays a service start from the foreground and finishes within
 * the same onCreate.
 */
package com.dalas.support.crash;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

/**
 * Started when a service could not be started from the background (API 26+): from the
 * foreground it starts the service named by "SERVICE_COMPONENT_NAME", then closes.
 */
public class ReportActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ComponentName component = getIntent().getParcelableExtra("SERVICE_COMPONENT_NAME");
        if (component != null) {
            // Any RuntimeException from startService is only printed, so the finish call below is
            // always reached.
            try {
                startService(new Intent().setComponent(component));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        // Finishing in every case, including when the extra is missing, keeps this screen from
        // staying open.
        finish();
    }
}
