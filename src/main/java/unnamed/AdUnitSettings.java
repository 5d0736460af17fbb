/*
 * Pairs a primary and a secondary AdUnit with fixed timeout, retry and cache values that callers
 * read through getters.
 */
package unnamed;

import com.dalralor.ness.data.AdUnit;

import java.util.List;

/**
 * This class has no setters, so every setting keeps its initial value and keywords stays null.
 */
public class AdUnitSettings {

    public final AdUnit primaryAdUnit;
    public final AdSlot adSlot;
    public final AdUnit secondaryAdUnit;
    
    private List<String> keywords;
    private int connectTimeout = 60;
    private int readTimeout = 120;
    private int retryCount = 10;
    private int cacheTimeout = 60;
    private int cacheMaxAge = 120;
    /**
     * Because nothing changes this field, isEnabled always returns false.
     */
    private boolean enabled = false;
    private Budget budget = Budget.defaultBudget();

    /**
     * Neither unit is checked; both are stored exactly as given.
     */
    public AdUnitSettings(AdUnit primaryAdUnit, AdUnit secondaryAdUnit) {
        this.primaryAdUnit = primaryAdUnit;
        this.secondaryAdUnit = secondaryAdUnit;
        // This constructor always leaves adSlot null.
        this.adSlot = null;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public int getCacheMaxAge() {
        return cacheMaxAge;
    }

    public int getCacheTimeout() {
        return cacheTimeout;
    }
}
