/*
 * Implementations supply the settings; getAttributeInt pairs each key with a fallback value chosen
 * by the caller.
 */
package unnamed;

/**
 * The SDK's settings: the upload url, the process that keeps the database, and whether app timers
 * are on.
 */
public interface StatsConfig {

    int getAttributeInt(String key, int defaultValue);

    String getUploadUrl();

    String getDbProcessName();

    boolean isAppTimerOpen();
}
