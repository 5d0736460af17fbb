/*
 * Wraps AnalyticsEvent in a chainable Request. event(name) fetches the EventQueue singleton,
 * creating it with the app context when it is missing. Each param call then writes one value and
 * returns the same Request.
 */
package unnamed;

import work.all.MainApp;

/**
 * Base of the app's event helpers: event(name) starts a named event (creating the EventQueue on
 * first use), param() adds its values and send() queues it for upload.
 */
public class StatsReporter {

    /**
     * A null from getInstance is taken to mean no queue exists yet, and only then is create
     * called.
     */
    protected static Request event(String name) {
        EventQueue queue = EventQueue.getInstance();
        if (queue == null) {
            queue = EventQueue.create(MainApp.getAppContext());
        }
        // Each call builds a new event and a new Request; two event() calls share nothing but the
        // queue.
        return new Request(queue.newEvent(name));
    }

    /** The reminder dialog's set button (RateAndStepEvents' event). */
    public static void report(String from) {
        RateAndStepEvents.remindDialogSetting(from);
    }

    /** The reminder dialog's cancel button (RateAndStepEvents' event). */
    public static void reportClick(String from) {
        RateAndStepEvents.remindDialogCancel(from);
    }

    /** The step notification opened the app. */
    public static void reportOpen() {
        event("notice_step_c").send();
    }

    public static class Request {
        private final AnalyticsEvent event;

        Request(AnalyticsEvent event) {
            this.event = event;
        }

        public Request param(String key, int value) {
            event.putNumber(key, value);
            return this;
        }

        public Request param(String key, String value) {
            event.putString(key, value);
            return this;
        }

        public void send() {
            event.send();
        }

        /**
         * Does exactly what send does; both only call event.send().
         */
        public void submit() {
            event.send();
        }
    }
}
