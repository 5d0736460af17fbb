/*
 * Bundles an ad request with its config, unit info and data listener, plus an expiry time and a
 * consumed flag that decide validity. complete notifies the optional TaskListener and then hands
 * the stored config and unit info back to the dispatcher's onRetry. cancel only notifies the
 * listener. releaseRequest releases the wrapped request.
 */
package unnamed;

import com.app.ness.StringDecoder;
import com.dalralor.ness.data.AdConfig;

public class QueuedTask {

    private AdUnitInfo callback;
    private DataListener dispatcher;
    private AdAdapter request;
    private AdConfig taskData;
    private TaskListener listener;

    /**
     * Epoch milliseconds, compared against System.currentTimeMillis. With the default of 0, a task
     * that is never given an expiry is invalid from the start.
     */
    private long expiryTime;
    private boolean consumed;

    @Override
    public String toString() {
        String result = super.toString();
        // Prefers the ad instance's own text over the Object identity string, then appends a
        // separator and the request summary.
        if (request != null && request.adInstance != null) {
            result = request.adInstance.toString();
        }

        if (request != null) {
            String suffix = StringDecoder.decode("VA==");
            result = result + suffix + request.getSummary();
        }

        return result;
    }

    public QueuedTask(AdAdapter request, AdConfig taskData, AdUnitInfo callback, DataListener dispatcher) {
        this.request = request;
        this.taskData = taskData;
        this.callback = callback;
        this.dispatcher = dispatcher;
    }

    public AdAdapter getRequest() {
        return request;
    }

    public String describeRequest() {
        return request == null ? "" : request.toString();
    }

    public void complete() {
        if (listener != null) {
            listener.onComplete(this);
        }

        if (dispatcher != null) {
            // Runs after the listener, so the listener sees completion before the retry is
            // dispatched.
            dispatcher.onRetry(taskData, callback);
        }
    }

    public void cancel() {
        if (listener != null) {
            listener.onCancel(this);
        }
    }

    public boolean isValid() {
        // Valid up to and including the expiry millisecond. Once markConsumed is called the task
        // stays invalid, since nothing resets the flag.
        return System.currentTimeMillis() <= expiryTime && !consumed;
    }

    public void setExpiryTime(long expiryTime) {
        this.expiryTime = expiryTime;
    }

    public void markConsumed() {
        consumed = true;
    }

    public void setListener(TaskListener listener) {
        this.listener = listener;
    }

    public void releaseRequest() {
        if (request != null) {
            request.release();
        }
    }
}
