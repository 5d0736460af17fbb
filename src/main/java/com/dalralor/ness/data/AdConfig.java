/*
 * Holds the settings for one ad request, copied from an AdConfigBuilder, along with the time the
 * request was created. That time lets reporters measure how long the request has existed. The
 * constructor is package-private, so instances come from AdConfigBuilder.build(). Most fields are
 * final and read through getters, while extra stays a public mutable slot that AdReporter reads
 * for a banner name.
 */
package com.dalralor.ness.data;

import android.content.Context;

import java.util.List;

import unnamed.AdSizeHolder;
import unnamed.AdSizeSpec;
import unnamed.AdViewFactory;
import unnamed.NativeAdBuilder;
import unnamed.AdTracker;
import unnamed.TaskListener;
import unnamed.AdLoader;
import unnamed.AdCallback;
import unnamed.AdRenderer;

public class AdConfig {
    /**
     * Free-form attachment that callers set after construction. When it is non-null, AdReporter
     * passes it to AdStyle.getBannerName.
     */
    public Object extra;
    /**
     * Assigned once in the constructor and used as the start point for getElapsed.
     */
    private long createdAt;

    private Context context;
    private final int position;
    private final TaskListener adRequest;
    private final String unitId;
    private final String placement;
    private final String provider;
    private final boolean debug;
    private final boolean autoplay;
    private final AdCallback callback;
    private final AdLoader loader;
    private final NativeAdBuilder policy;
    private final AdSizeHolder layout;
    private final AdTracker tracker;
    private final AdSizeSpec sizeSpec;
    private final AdViewFactory viewFactory;
    private final AdRenderer renderer;
    private final List<AdStyle> styles;
    private final List<AdStyle> fallbackStyles;

    /**
     * Copies each builder field by reference. Later reassignments on the builder leave this object
     * unchanged, but the two style lists are the same list objects the builder holds.
     */
    AdConfig(AdConfigBuilder builder) {
        // Prefer the activity over the plain context when one was supplied
        this.context = builder.activity == null ? builder.context : builder.activity;
        this.position = builder.position;
        this.adRequest = builder.adRequest;
        this.unitId = builder.unitId;
        this.placement = builder.placement;
        this.provider = builder.provider;
        this.debug = builder.debug;
        this.autoplay = builder.autoplay;
        this.styles = builder.styles;
        this.fallbackStyles = builder.fallbackStyles;
        this.callback = builder.callback;
        this.loader = builder.loader;
        this.policy = builder.policy;
        this.tracker = builder.tracker;
        this.layout = builder.layout;
        this.viewFactory = builder.viewFactory;
        this.sizeSpec = builder.sizeSpec;
        this.renderer = builder.renderer;
        // Stamped last, after every field is copied, so elapsed time counts from the end of
        // construction.
        this.createdAt = System.currentTimeMillis();
    }

    public long getElapsed() {
        // Wall-clock difference in milliseconds. For example, a config built at 1000 and queried
        // at 1250 gives 250. Because the value comes from currentTimeMillis, a clock change can
        // make it zero or negative, and AdReporter skips such values.
        return System.currentTimeMillis() - createdAt;
    }

    public Context getContext() {
        return context;
    }

    public int getPosition() {
        return position;
    }

    public TaskListener getAdRequest() {
        return adRequest;
    }

    public String getUnitId() {
        return unitId;
    }

    public String getPlacement() {
        return placement;
    }

    public String getProvider() {
        return provider;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isAutoplay() {
        return autoplay;
    }

    public List<AdStyle> getStyles() {
        return styles;
    }

    public List<AdStyle> getFallbackStyles() {
        return fallbackStyles;
    }

    public AdCallback getCallback() {
        return callback;
    }

    public AdLoader getLoader() {
        return loader;
    }

    public NativeAdBuilder getPolicy() {
        return policy;
    }

    public AdSizeHolder getLayout() {
        return layout;
    }
}
