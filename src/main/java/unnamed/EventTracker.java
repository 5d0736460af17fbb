package unnamed;

/**
 * Sizes and delays of the upload queues.
 */
public interface EventTracker {

    int getMaxCacheSize();

    long getLazyIntervalMillis();

    int getBatchSize();

    long getWifiDelay();

    long getDefaultDelay();

    int getMinSendCount();
}
