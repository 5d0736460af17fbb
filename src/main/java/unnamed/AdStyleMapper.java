package unnamed;

import com.facebook.internal.DNd3N7;
import com.facebook.internal.zk1Pd;
import com.facebook.internal.zpdFp4;
import com.dalralor.ness.data.AdStyle;

import java.util.ArrayList;
import java.util.List;

public class AdStyleMapper {
    public static List<AdStyle> buildAdStyles(DNd3N7 config) {
        ArrayList<zpdFp4> s2sList = config.HgYaWr.X7Jtfr();
        if (s2sList == null || s2sList.isEmpty()) {
            return null;
        }

        ArrayList<AdStyle> styles = new ArrayList<>();
        for (int i = 0; i < s2sList.size(); ++i) {
            zpdFp4 s2s = s2sList.get(i);
            addStylesForFlags(s2s, s2s.X7Jtfr, styles);
        }
        return styles;
    }

    private static void addStylesForFlags(zpdFp4 owner, zk1Pd flags, List<AdStyle> result) {
        if (owner.X7Jtfr()) {
            if (flags.v0mfPQ()) {
                addFbBanner(result);
            }

            if (flags.drXS2()) {
                addFbNativeBanner(result);
            }

            if (flags.X7Jtfr()) {
                addFbNative(result);
            }

            if (flags.xOurZ()) {
                addFbInterstitial(result);
            }

            if(flags.PgARr0()) {
                addFbRewardsVideo(result);
            }
        } else if (owner.v0mfPQ()) {
            if (flags.v0mfPQ()) {
                addAdmobBanner(result);
            }

            if (flags.X7Jtfr()) {
                addAdmobNative(result);
            }

            if (flags.xOurZ()) {
                addAdmobInterstitial(result);
            }

            if(flags.PgARr0()) {
                addAdmobRewardsVideo(result);
            }

        } else if (owner.drXS2()) {
            if (flags.v0mfPQ()) {
                addMopubBanner(result);
            }

            if (flags.X7Jtfr()) {
                addMopubNative(result);
            }

            if (flags.PgARr0()) {
                addMopubRewardsVideo(result);
            }

            if (flags.xOurZ()) {
                addMopubInterstitial(result);
            }
        } else if (owner.xOurZ()) {
            if (flags.PgARr0()) {
                addUnityRewardsVideo(result);
            } else if (flags.xOurZ()) {
                addUnityInterstitialVideo(result);
            }
        } else if (owner.PgARr0()) {
            if (flags.PgARr0()) {
                addUpltvReward(result);
            }
        } else if (owner.ZZ3rF()) {
            if (flags.v0mfPQ()) {
                addApplovinBanner(result);
            }

            if (flags.X7Jtfr()) {
                addApplovinNative(result);
            }

            if (flags.xOurZ()) {
                addApplovinInterstitial(result);
            }

            if (flags.PgARr0()) {
                addApplovinRewardsVideo(result);
            }

        } else if (owner.hDtKjb()) {
            if (flags.X7Jtfr()) {
                addMtgNative(result);
            }
            if (flags.xOurZ()) {
                addMtgInterstitials(result);
            }
        } else if (owner.F5WJUH()) {
            if (flags.xOurZ()) {
                addVungleInterstitialVideo(result);
            }
        } else if (owner.c6lLoD()) {
            if (flags.X7Jtfr()) {
                addAwkNative(result);
            }
        }
    }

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
