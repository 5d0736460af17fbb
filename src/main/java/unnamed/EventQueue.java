/*
 * Process-wide singleton: create builds it once with its AnalyticsModule and then calls
 * EventManager.getInstance, and getInstance returns null until that happens. The new...() methods
 * only build events with src 216 or 217 and queue nothing here. openEvents holds timers and timed
 * events across calls, under the instance lock.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.talrabex.watcher.event.EventManager;

import java.util.ArrayList;
import java.util.List;

import daily.fitness.body.exercise.R;

/**
 * Entry point of the analytics SDK: create(context) sets up the environment (AnalyticsModule) and
 * the EventManager that queues and uploads events; the new...() methods build named events.
 * Timers that are still open are kept here until they finish.
 */
public class EventQueue {
    public static final String TAG = "EventQueue";
    public static final String DEBUG = "EventQueue";

    /** src of the app's own events and of ad tracking events. */
    static final int TYPE_EVENT = 216;
    static final int TYPE_TRACKER = 217;

    /**
     * Set only inside the synchronized create, so two first calls still produce one instance.
     */
    private static EventQueue instance;

    private final AnalyticsModule environment;
    /**
     * Holds the timers and timed events that are still running; every access goes through a
     * synchronized method.
     */
    private final List<AttributionEvent> openEvents = new ArrayList<>();

    private EventQueue(Context context) {
        environment = new AnalyticsModule(context);
    }

    public static EventQueue getInstance() {
        return instance;
    }

    public static synchronized EventQueue create(Context context) {
        if (instance == null) {
            instance = new EventQueue(context);
            EventManager.getInstance(context);
        }
        return instance;
    }

    public AppEnvironment getEnvironment() {
        return environment;
    }

    public StorageHelper getStorage() {
        return environment.getStorage();
    }

    /**
     * The upload address: the SDK settings' url (the environment's preferences, key "url"), else
     * the analytics_upload_url setting, else the SDK config's url.
     */
    public String getUploadUrl() {
        // Each step falls through only on a null or empty value, and the last fallback is returned
        // even when it is empty too.
        String url = environment.getConfigManager().getPrimaryStore().getUploadUrl();
        if (TextUtils.isEmpty(url)) {
            url = environment.getContext().getString(R.string.analytics_upload_url);
        }
        return TextUtils.isEmpty(url) ? environment.getSettings().getUploadUrl() : url;
    }

    public AnalyticsEvent newEvent(String name) {
        return new AnalyticsEvent(TYPE_EVENT, name);
    }

    /**
     * createEvent and event below both return newEvent's result, a type 216 event.
     */
    public AnalyticsEvent createEvent(String name) {
        return newEvent(name);
    }

    public AnalyticsEvent event(String name) {
        return newEvent(name);
    }

    public AnalyticsEvent newTrackerEvent(String name) {
        return new AnalyticsEvent(TYPE_TRACKER, name);
    }

    public StatsReporter.Request newRequest(String name) {
        return new StatsReporter.Request(newEvent(name));
    }

    public synchronized TrackingTimer getTimer(int type, String name) {
        for (AttributionEvent event : openEvents) {
            // The first open TrackingTimer that matches both type and name wins; name must be
            // non-null, since equals is called on it.
            if (event instanceof TrackingTimer && event.getType() == type && name.equals(event.getName())) {
                return (TrackingTimer) event;
            }
        }
        return null;
    }

    public synchronized TrackingTimer createTimer(int type, String name) {
        TrackingTimer timer = new TrackingTimer(type, name);
        openEvents.add(timer);
        return timer;
    }

    public TrackingTimer getCounter(int type, String name) {
        TrackingTimer counter = getTimer(type, name);
        // Returns the existing timer or makes and registers a new one: the first call for (217,
        // "load") creates a timer, and later calls find it.
        return counter != null ? counter : createTimer(type, name);
    }

    /**
     * Sends each open timer's total to the common queue and starts it again from zero.
     */
    public synchronized void commitTimers() {
        for (AttributionEvent event : openEvents) {
            if (event instanceof TrackingTimer) {
                // Timers stay in openEvents after committing, so each commit sends only what built
                // up since the previous one.
                TrackingTimer.enqueue((TrackingTimer) event);
                ((TrackingTimer) event).reset();
            }
        }
    }

    /**
     * A finished event is no longer open.
     */
    public synchronized void remove(AttributionEvent event) {
        // Only the first equal element is removed; an event that is not open leaves the list
        // unchanged.
        openEvents.remove(event);
    }

    public EventQueue getActivityTracker() {
        return this;
    }

    /**
     * Open timed events of a paused activity pause their timers.
     */
    public synchronized void recordPause(Activity activity) {
        for (AttributionEvent event : openEvents) {
            if (event instanceof TimedStatEvent) {
                ((TimedStatEvent) event).onActivityPause(activity);
            }
        }
    }

    /**
     * Open timed events of a destroyed activity are dropped.
     */
    public synchronized void removeActivity(Activity activity) {
        // Walking from the end means remove(i) shifts only entries already visited, so no entry is
        // skipped.
        for (int i = openEvents.size() - 1; i >= 0; i--) {
            AttributionEvent event = openEvents.get(i);
            // Matching is by activity.hashCode(), which is passed to each event's matchesActivity.
            if (event instanceof TimedStatEvent && ((TimedStatEvent) event).matchesActivity(activity.hashCode())) {
                openEvents.remove(i);
            }
        }
    }
}
