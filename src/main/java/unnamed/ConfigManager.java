/*
 * Answers stats configuration queries by asking a primary store first and falling back to app
 * metadata config. Both stores are created lazily from the shared environment on first use.
 */
package unnamed;

import android.text.TextUtils;

public class ConfigManager implements StatsConfig {

    PrimaryConfigStore primaryStore;
    AppMetadataConfig fallbackStore;

    String url;

    AppEnvironment configSource;

    public ConfigManager(AppEnvironment env){
        this.configSource = env;
    }

    @Override
    public int getAttributeInt(String key, int defaultValue) {
        int value = getPrimaryStore().getAttributeInt(key, defaultValue);
        // A primary value equal to the default counts as unset, so the fallback is asked; a
        // primary that really stores the default cannot override a different fallback value.
        if (value != defaultValue) {
            return value;
        }

        return getFallbackStore().getAttributeInt(key, defaultValue);
    }

    @Override
    public String getUploadUrl() {
        // The URL is cached after the first non-empty answer. If both stores return empty, the
        // built-in default is used and also cached.
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        url = getPrimaryStore().getUploadUrl();
        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        url = getFallbackStore().getUploadUrl();
        if (TextUtils.isEmpty(url)) {
             url = "http://collector.example/stats/collect";
        }
        return url;
    }

    @Override
    public String getDbProcessName() {
        String tag = getPrimaryStore().getDbProcessName();
        if (!TextUtils.isEmpty(tag)) {
            return tag;
        }

        return getFallbackStore().getDbProcessName();
    }


    public PrimaryConfigStore getPrimaryStore() {
        if (primaryStore == null) {
            primaryStore = new PrimaryConfigStore(configSource);
        }
        return primaryStore;
    }


    @Override
    public boolean isAppTimerOpen() {
        // Open only when both stores agree. The fallback is checked first, so the primary store is
        // never created when the fallback reports closed.
        if (!getFallbackStore().isAppTimerOpen()) {
            return false;
        }
        if (!getPrimaryStore().isAppTimerOpen()) {
            return false;

        }
        return true;
    }

    public AppMetadataConfig getFallbackStore() {
        if (fallbackStore == null) {
            fallbackStore = new AppMetadataConfig(configSource.getContext());
        }
        return fallbackStore;
    }
}
