/*
 * Creates its three services once, on first getInstance call, and returns the same registry
 * afterwards.
 */
package unnamed;

/**
 * Holds application wide service instances behind a lazily created singleton.
 */
public class ServiceRegistry {

    private static ServiceRegistry instance;
    private static Integer instanceLock = 0x05;

    // registered services
    private GooglePlayReviewState reviewState;
    private ReminderSettings settingsStore;
    private UserSettings cacheStore;

    /**
     * Runs only once, inside the lock in getInstance; ReminderSettings comes from its own
     * singleton, the other two are new objects.
     */
    private ServiceRegistry() {

        reviewState = new GooglePlayReviewState();
        settingsStore = ReminderSettings.getInstance();
        cacheStore = new UserSettings();
    }

    public static ServiceRegistry getInstance() {

        // The null check and creation share the lock, so concurrent first calls still build just
        // one registry.
        synchronized (instanceLock) {
            if (instance == null) {
                instance = new ServiceRegistry();
            }
        }

        return instance;
    }

    public GooglePlayReviewState getReviewState() {
        return reviewState;
    }

    public ReminderSettings getSettingsStore() {
        return settingsStore;
    }

    public UserSettings getCacheStore() {
        return cacheStore;
    }

}
