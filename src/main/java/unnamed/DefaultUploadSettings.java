/*
 * Reads each upload setting by key from the environment's SDK settings, falls back to a fixed
 * default when it is absent, and turns minute and second values into milliseconds for the upload
 * queue.
 */
package unnamed;

/**
 * Queue sizes and delays from the SDK settings, with these defaults.
 */
public class DefaultUploadSettings implements UploadSettings {

    private final AppEnvironment env;

    public DefaultUploadSettings(AppEnvironment env) {
        this.env = env;
    }

    private int setting(String key, int defaultValue) {
        return env.getSettings().getAttributeInt(key, defaultValue);
    }

    @Override
    public int getMaxCacheSize() {
        return setting("max_cache_size", 100);
    }

    @Override
    public long getLazyIntervalMillis() {
        // Multiplying by a long keeps the product from overflowing int; the default of 60 minutes
        // gives 3,600,000 ms.
        return setting("lazy_interval_minutes", 60) * 60000L;
    }

    @Override
    public int getBatchSize() {
        return setting("batch_size", 50);
    }

    @Override
    public long getWifiDelay() {
        return setting("wifi_delay_seconds", 10) * 1000L;
    }

    @Override
    public long getDefaultDelay() {
        return setting("default_delay_seconds", 30) * 1000L;
    }

    @Override
    public int getMinSendCount() {
        return setting("min_send_count", 20);
    }
}
