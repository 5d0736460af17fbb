/*
 * Collects the settings for an AdConfig through chained setters, each of which stores its argument
 * and returns the same builder. build() then passes the builder to the AdConfig constructor.
 * Context, position and request listener are supplied at construction, and every other field
 * starts null or false until it is set. The fields are package-private so AdConfig can read them
 * directly.
 */
package com.dalralor.ness.data;

import android.app.Activity;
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

public class AdConfigBuilder {
    /**
     * Becomes the config's context only when no activity has been set.
     */
    Context context;
    final int position;
    final TaskListener adRequest;
    /**
     * When non-null, this replaces context in the built AdConfig.
     */
    Activity activity;
    String unitId;
    String placement;
    String provider;
    boolean debug;
    boolean autoplay;
    List<AdStyle> styles;
    List<AdStyle> fallbackStyles;
    AdCallback callback;
    AdLoader loader;
    NativeAdBuilder policy;
    AdSizeHolder layout;
    AdTracker tracker;
    AdSizeSpec sizeSpec;
    AdViewFactory viewFactory;
    AdRenderer renderer;

    /**
     * Position and adRequest are final and can be given only here, and no argument is checked for
     * null.
     */
    public AdConfigBuilder(Context context, int position, TaskListener adRequest) {
        this.context = context;
        this.position = position;
        this.adRequest = adRequest;
    }

    public AdConfigBuilder setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public AdConfigBuilder setUnitId(String unitId) {
        this.unitId = unitId;
        return this;
    }

    public AdConfigBuilder setPlacement(String placement) {
        this.placement = placement;
        return this;
    }

    public AdConfigBuilder setProvider(String provider) {
        this.provider = provider;
        return this;
    }

    public AdConfigBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public AdConfigBuilder setAutoplay(boolean autoplay) {
        this.autoplay = autoplay;
        return this;
    }

    public AdConfigBuilder setStyles(List<AdStyle> styles) {
        this.styles = styles;
        return this;
    }

    public AdConfigBuilder setCallback(AdCallback callback) {
        this.callback = callback;
        return this;
    }

    public AdConfigBuilder setLoader(AdLoader loader) {
        this.loader = loader;
        return this;
    }

    public AdConfigBuilder setPolicy(NativeAdBuilder policy) {
        this.policy = policy;
        return this;
    }

    public AdConfigBuilder setLayout(AdSizeHolder layout) {
        this.layout = layout;
        return this;
    }

    /**
     * Each call creates a new AdConfig with its own creation time. One builder can therefore
     * produce several configs whose elapsed times start separately.
     */
    public AdConfig build() {
        return new AdConfig(this);
    }
}
