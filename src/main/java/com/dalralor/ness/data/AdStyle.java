/*
 * Lists every supported pairing of ad network and ad form, each tagged with a numeric network id
 * and a Kind. AdRequest.load switches on kind to pick the loader. getAdStyle maps a configured
 * style name back to a constant. The is... predicates each test for one single constant.
 */
package com.dalralor.ness.data;

/**
 * One kind of ad of one network. sourceId tells the network, kind the form.
 */
public enum AdStyle {
    fb_banner(1, Kind.BANNER),
    fb_native(1, Kind.NATIVE),
    fb_native_banner(1, Kind.NATIVE),
    fb_interstitial(1, Kind.INTERSTITIAL),
    fb_rewards_vedio(1, Kind.REWARDED),
    admob_banner(2, Kind.BANNER),
    admob_native(2, Kind.NATIVE),
    admob_interstitial(2, Kind.INTERSTITIAL),
    admob_rewards_vedio(2, Kind.REWARDED),
    mopub_banner(3, Kind.BANNER),
    mopub_native(3, Kind.NATIVE),
    mopub_interstitial(3, Kind.INTERSTITIAL),
    mopub_rewards_vedio(3, Kind.REWARDED),
    unity_interstitial_video(4, Kind.INTERSTITIAL),
    unity_rewards_vedio(4, Kind.REWARDED),
    upltv_reward(5, Kind.REWARDED),
    applovin_banner(6, Kind.BANNER),
    applovin_native(6, Kind.NATIVE),
    applovin_interstitial(6, Kind.INTERSTITIAL),
    applovin_rewards_vedio(6, Kind.REWARDED),
    mtg_native(7, Kind.NATIVE),
    mtg_interstitial(7, Kind.INTERSTITIAL),
    mtg_interstitial_video(7, Kind.INTERSTITIAL),
    vungle_interstitial_video(8, Kind.INTERSTITIAL),
    awk_native(9, Kind.NATIVE);

    public enum Kind { BANNER, NATIVE, INTERSTITIAL, REWARDED }

    /**
     * These equal the first constructor argument of each constant; for example, admob_native has
     * sourceId 2, which is ADMOB.
     */
    public static final int FACEBOOK = 1, ADMOB = 2, MOPUB = 3, UNITY = 4, UPLTV = 5, APPLOVIN = 6, MINTEGRAL = 7, VUNGLE = 8, AWK = 9;

    private final int sourceId;
    public final Kind kind;

    AdStyle(int sourceId, Kind kind) {
        this.sourceId = sourceId;
        this.kind = kind;
    }

    /**
     * Matches the exact, case-sensitive constant name by a linear scan. An unknown or null name
     * yields null, where valueOf would throw, so callers must check the result for null.
     */
    public static AdStyle getAdStyle(String name) {
        for (AdStyle style : values()) {
            if (style.name().equals(name)) {
                return style;
            }
        }
        return null;
    }

    /** The style name when extra is a banner style, else null. */
    public static String getBannerName(Object extra) {
        // A null extra or any object that is not an AdStyle fails instanceof and yields null. For
        // example, admob_banner gives its name, while fb_native_banner is NATIVE and gives null.
        if (extra instanceof AdStyle && ((AdStyle) extra).kind == Kind.BANNER) {
            return ((AdStyle) extra).getName();
        }
        return null;
    }

    public int getSourceId() {
        return sourceId;
    }

    /**
     * Returns the declared constant name, so getAdStyle(getName()) returns the same constant.
     */
    public String getName() {
        return name();
    }

    public boolean isFbNative() {
        return this == fb_native;
    }

    public boolean isFbNativeBanner() {
        return this == fb_native_banner;
    }

    public boolean isFbBanner() {
        return this == fb_banner;
    }

    public boolean isAdmobBanner() {
        return this == admob_banner;
    }

    public boolean isAdmobNative() {
        return this == admob_native;
    }

    public boolean isMopubBanner() {
        return this == mopub_banner;
    }

    public boolean isMopubNative() {
        return this == mopub_native;
    }

    public boolean isApplovinBanner() {
        return this == applovin_banner;
    }

    public boolean isApplovinNative() {
        return this == applovin_native;
    }

    public boolean isMtgNative() {
        return this == mtg_native;
    }

    public boolean isMtgInterstitial() {
        return this == mtg_interstitial;
    }

    public boolean isAwkNative() {
        return this == awk_native;
    }
}
