/*
 * Turns an ad-sources config into a flat list of AdStyle values, one or more for each ad form that
 * a network source enables. buildAdStyles walks the sources from config.HgYaWr in order and hands
 * each one, with its X7Jtfr form flags, to addStylesForFlags. That method picks the network branch
 * and appends styles through the small add helpers. The list grows in source order, and styles
 * repeat when two sources name the same network.
 */
package unnamed;

import com.facebook.internal.AdSourcesConfig;
import com.facebook.internal.AdForms;
import com.facebook.internal.AdNetworkSource;
import com.dalralor.ness.data.AdStyle;

import java.util.ArrayList;
import java.util.List;

public class AdStyleMapper {
    /**
     * Returns null, not an empty list, when there are no sources, so callers must check for null.
     * A config with one Admob source whose flags enable banner and rewarded yields [admob_banner,
     * admob_rewards_vedio].
     */
    public static List<AdStyle> buildAdStyles(AdSourcesConfig config) {
        ArrayList<AdNetworkSource> s2sList = config.HgYaWr.getSources();
        if (s2sList == null || s2sList.isEmpty()) {
            return null;
        }

        ArrayList<AdStyle> styles = new ArrayList<>();
        // Every source adds to the same list, so nothing is deduplicated.
        for (int i = 0; i < s2sList.size(); ++i) {
            AdNetworkSource s2s = s2sList.get(i);
            addStylesForFlags(s2s, s2s.X7Jtfr, styles);
        }
        return styles;
    }

    /**
     * Only the first matching network check applies to a source, and within a branch styles are
     * appended in the fixed order of the if statements. A source matching none of the networks
     * adds nothing. Each network supports only the forms it tests here, so for example a Vungle
     * source with the native flag adds no style.
     */
    private static void addStylesForFlags(AdNetworkSource owner, AdForms flags, List<AdStyle> result) {
        if (owner.isFacebook()) {
            if (flags.hasBanner()) {
                addFbBanner(result);
            }

            // Native banner is checked only for Facebook; the other networks ignore that flag.
            if (flags.hasNativeBanner()) {
                addFbNativeBanner(result);
            }

            if (flags.hasNative()) {
                addFbNative(result);
            }

            if (flags.hasInterstitial()) {
                addFbInterstitial(result);
            }

            if(flags.hasRewarded()) {
                addFbRewardsVideo(result);
            }
        } else if (owner.isAdmob()) {
            if (flags.hasBanner()) {
                addAdmobBanner(result);
            }

            if (flags.hasNative()) {
                addAdmobNative(result);
            }

            if (flags.hasInterstitial()) {
                addAdmobInterstitial(result);
            }

            if(flags.hasRewarded()) {
                addAdmobRewardsVideo(result);
            }

        } else if (owner.isMopub()) {
            if (flags.hasBanner()) {
                addMopubBanner(result);
            }

            if (flags.hasNative()) {
                addMopubNative(result);
            }

            // Mopub appends rewarded before interstitial, unlike Facebook, Admob and Applovin.
            if (flags.hasRewarded()) {
                addMopubRewardsVideo(result);
            }

            if (flags.hasInterstitial()) {
                addMopubInterstitial(result);
            }
        } else if (owner.isUnity()) {
            // The else-if means a Unity source adds at most one style: with both rewarded and
            // interstitial set, it yields only unity_rewards_vedio.
            if (flags.hasRewarded()) {
                addUnityRewardsVideo(result);
            } else if (flags.hasInterstitial()) {
                addUnityInterstitialVideo(result);
            }
        } else if (owner.isUpltv()) {
            if (flags.hasRewarded()) {
                addUpltvReward(result);
            }
        } else if (owner.isApplovin()) {
            if (flags.hasBanner()) {
                addApplovinBanner(result);
            }

            if (flags.hasNative()) {
                addApplovinNative(result);
            }

            if (flags.hasInterstitial()) {
                addApplovinInterstitial(result);
            }

            if (flags.hasRewarded()) {
                addApplovinRewardsVideo(result);
            }

        } else if (owner.isMintegral()) {
            if (flags.hasNative()) {
                addMtgNative(result);
            }
            // A single interstitial flag for Mintegral gives two styles; see addMtgInterstitials.
            if (flags.hasInterstitial()) {
                addMtgInterstitials(result);
            }
        } else if (owner.isVungle()) {
            if (flags.hasInterstitial()) {
                addVungleInterstitialVideo(result);
            }
        } else if (owner.isAwk()) {
            if (flags.hasNative()) {
                addAwkNative(result);
            }
        }
    }

    /**
     * Each add helper below appends exactly one fixed AdStyle constant, except
     * addMtgInterstitials, which appends two.
     */
    public static void addMopubBanner(List<AdStyle> styles) {
        styles.add(AdStyle.mopub_banner);
    }

    public static void addMopubNative(List<AdStyle> styles) {
        styles.add(AdStyle.mopub_native);
    }

    public static void addMopubInterstitial(List<AdStyle> styles) {
        styles.add(AdStyle.mopub_interstitial);
    }

    public static void addAdmobBanner(List<AdStyle> styles) {
        styles.add(AdStyle.admob_banner);
    }

    public static void addAdmobNative(List<AdStyle> styles) {
        styles.add(AdStyle.admob_native);
    }

    public static void addAdmobInterstitial(List<AdStyle> styles) {
        styles.add(AdStyle.admob_interstitial);
    }

    public static void addFbBanner(List<AdStyle> styles) {
        styles.add(AdStyle.fb_banner);
    }

    public static void addFbNative(List<AdStyle> styles) {
        styles.add(AdStyle.fb_native);
    }

    public static void addFbNativeBanner(List<AdStyle> styles) {
        styles.add(AdStyle.fb_native_banner);
    }

    public static void addFbInterstitial(List<AdStyle> styles) {
        styles.add(AdStyle.fb_interstitial);
    }

    public static void addFbRewardsVideo(List<AdStyle> styles) {
        styles.add(AdStyle.fb_rewards_vedio);
    }

    public static void addMopubRewardsVideo(List<AdStyle> styles) {
        styles.add(AdStyle.mopub_rewards_vedio);
    }

    public static void addAdmobRewardsVideo(List<AdStyle> styles) {
        styles.add(AdStyle.admob_rewards_vedio);
    }

    public static void addUnityRewardsVideo(List<AdStyle> styles) {
        styles.add(AdStyle.unity_rewards_vedio);
    }

    public static void addUnityInterstitialVideo(List<AdStyle> styles) {
        styles.add(AdStyle.unity_interstitial_video);
    }

    public static void addUpltvReward(List<AdStyle> styles) {
        styles.add(AdStyle.upltv_reward);
    }

    public static void addApplovinBanner(List<AdStyle> styles) {
        styles.add(AdStyle.applovin_banner);
    }

    public static void addApplovinNative(List<AdStyle> styles) {
        styles.add(AdStyle.applovin_native);
    }

    public static void addApplovinInterstitial(List<AdStyle> styles) {
        styles.add(AdStyle.applovin_interstitial);
    }

    public static void addApplovinRewardsVideo(List<AdStyle> styles) {
        styles.add(AdStyle.applovin_rewards_vedio);
    }

    public static void addMtgNative(List<AdStyle> styles) {
        styles.add(AdStyle.mtg_native);
    }
    /**
     * Appends both the plain and the video interstitial style, in that order, so a Mintegral
     * source with native and interstitial set adds three entries.
     */
    public static void addMtgInterstitials(List<AdStyle> styles) {
        styles.add(AdStyle.mtg_interstitial);
        styles.add(AdStyle.mtg_interstitial_video);
    }

    public static void addVungleInterstitialVideo(List<AdStyle> styles) {
        styles.add(AdStyle.vungle_interstitial_video);
    }

    public static void addAwkNative(List<AdStyle> styles) {
        styles.add(AdStyle.awk_native);
    }
}
