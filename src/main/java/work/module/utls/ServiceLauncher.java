package work.module.utls;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Utility class which provides a layer of indirection around invoking startService().
 * <p>
 * It handles the case where the application is not allowed to start
 * a service when it is in the background.
 */
public class ServiceLauncher {

    /**
     * Starts a Service identified by the given "intent".
     * Note that this doesn't guarantee that the service will be launched successfully.
     *
     * @param context The context to use
     * @param intent The intent requesting a specific service by name to be launched
     */
    public static void start(final Context context, final Intent intent) {
        if (context == null || intent == null) {
            return;
        }

        // On API 26+ a background app cannot start a service and startService throws; any
        // Throwable sends the launch to the activity bridge.
        try {
            context.startService(intent);
        } catch (Throwable t) {
            // startService failed; attempt the launch via an activity bridge
            startActivityFallback(context, intent);
        }
    }

    /**
     * Launches {@link TempActivity} on API 26+ and passes it the component of the service to start.
     *
     * @param context The context to use
     * @param origIntent The intent requesting a specific service by name to be launched
     */
    @TargetApi(26)
    private static void startActivityFallback(final Context context, final Intent origIntent) {
        // Below API 26 a failed start is dropped with no further attempt.
        if (Build.VERSION.SDK_INT < 26) {
            return;
        }

        Intent intent = new Intent(context, TempActivity.class);
        // NEW_TASK is required when starting an activity from a non-activity context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        if (origIntent != null) {
            // Only the component is forwarded, so the action, data and extras of the original
            // intent do not reach the service.
            intent.putExtra("SERVICE_COMPONENT_NAME", origIntent.getComponent());
        }
        context.startActivity(intent);
    }


}
