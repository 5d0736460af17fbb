package work.module.utls;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.calleto.android.DebugLog;

/**
 * A UI-less activity - just used as a bridge to start the service.  This is used
 * on O+ when startService() fails because the service cannot be started from the background.
 */
public class TempActivity extends Activity {
    private ComponentName componentName;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The component is read here and again in onNewIntent, because onResume runs after both.
        updateComponent(getIntent());
    }

    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (DebugLog.isEnabled()) {
            DebugLog.log("Damen","jddd","jsmith");
        }
        updateComponent(intent);
    }

    private void updateComponent(final Intent intent) {
        if (intent == null) {
            return;
        }
        // Overwritten on every intent, so an intent without the extra clears any earlier
        // component.
        componentName = intent.getParcelableExtra("SERVICE_COMPONENT_NAME");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the service on each resume, then always finishes, so the activity never stays on
        // screen.
        if (componentName != null) {
            Intent realIntent = new Intent();
            realIntent.setComponent(componentName);
            ServiceLauncher.start(this, realIntent);
        }
        finish();
    }
}
