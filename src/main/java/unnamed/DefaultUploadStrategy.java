/*
 * Keeps one extra upload delay that grows on each emergency and drops to zero on flush or tick;
 * every method is synchronized, so callers on different threads share one value.
 */
package unnamed;

/**
 * Backs off after failed uploads: each failure doubles the extra wait (from 5 s up to 10 min); a
 * success or a regained network clears it.
 */
public class DefaultUploadStrategy implements UploadStrategy {

    private static final long FIRST_DELAY = 5000;
    private static final long MAX_DELAY = 600000;

    private long extraDelay;

    public DefaultUploadStrategy(AppEnvironment env) {
    }

    @Override
    public synchronized void addEmergencyTime() {
        // Starting from zero, calls give 5000, 10000, 20000 and so on up to 320000, then 600000
        // for every later call because of the cap.
        extraDelay = extraDelay == 0 ? FIRST_DELAY : Math.min(extraDelay * 2, MAX_DELAY);
    }

    @Override
    public synchronized void flush() {
        extraDelay = 0;
    }

    @Override
    public synchronized void tick() {
        extraDelay = 0;
    }

    @Override
    public synchronized long getExtraDelay() {
        return extraDelay;
    }
}
