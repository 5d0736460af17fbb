/*
 * Getters for the cache limit, the batch size, the minimum send count and the delays between
 * uploads.
 */
package unnamed;

/**
 * Sizes and delays of the upload queues.
 */
public interface UploadSettings {

    int getMaxCacheSize();

    long getLazyIntervalMillis();

    int getBatchSize();

    long getWifiDelay();

    long getDefaultDelay();

    int getMinSendCount();
}
