/*
 * Forwards conversion callbacks for an AnalyticsManager. Data is first saved through AdParams with
 * the manager's app context, then the manager's listener, if one is set, receives the same map. A
 * failure is only written to DebugLog. PendingRequest only holds a QueuedTask reference.
 */
package unnamed;

import com.calleto.android.DebugLog;

import java.util.Map;

/**
 * Receives the attribution SDK's answer for AnalyticsManager: keeps the data for ad requests
 * (AdParams) and passes it to the manager's listener.
 */
class ConversionListener implements com.appsflyer.PgARr0 {
    final AnalyticsManager manager;
    /** The request waiting for the answer, whose queued task ReleaseRunnable cancels. */
    final PendingRequest pendingRequest = new PendingRequest();

    ConversionListener(AnalyticsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onConversionData(Map<String, String> data) {
        AdParams.save(manager.appContext, data);
        if (manager.listener != null) {
            manager.listener.onAttribution(data);
        }
    }

    @Override
    public void onConversionFailure(String error) {
        DebugLog.log("AnalyticsManager", "attribution failed:", error);
    }

    static class PendingRequest {
        QueuedTask queuedTask;
    }
}
