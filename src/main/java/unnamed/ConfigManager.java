package unnamed;

import android.text.TextUtils;

public class ConfigManager implements TrackInfo {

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
        if (value != defaultValue) {
            return value;
        }

        return getFallbackStore().getAttributeInt(key, defaultValue);
    }

    @Override
    public String getTitle() {
        if (!TextUtils.isEmpty(url)) {
            return url;
        }
        url = getPrimaryStore().getTitle();
        if (!TextUtils.isEmpty(url)) {
            return url;
        }

        url = getFallbackStore().getTitle();
        if (TextUtils.isEmpty(url)) {
             url = "http://collector.example/stats/collect";
        }
        return url;
    }

    @Override
    public String getLabel() {
        String tag = getPrimaryStore().getLabel();
        if (!TextUtils.isEmpty(tag)) {
            return tag;
        }

        return getFallbackStore().getLabel();
    }


    public PrimaryConfigStore getPrimaryStore() {
        if (primaryStore == null) {
            primaryStore = new PrimaryConfigStore(configSource);
        }
        return primaryStore;
    }


    @Override
    public boolean isValid() {
        if (!getFallbackStore().isValid()) {
            return false;
        }
        if (!getPrimaryStore().isValid()) {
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
