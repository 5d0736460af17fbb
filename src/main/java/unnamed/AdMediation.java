/*
 * Runs a waterfall over the config's style list. next() builds a unit for the style at index,
 * creates the matching network request and starts it with a Relay bound to that index. A Relay
 * that gets a null result calls next() with the following index, and the first non-null result
 * goes to the config's callback and ends the chain. Styles with no request class are skipped
 * without a network call.
 */
package unnamed;

import android.content.Context;

import com.dalralor.ness.data.AdConfig;
import com.dalralor.ness.data.AdStyle;
import com.dalralor.ness.request.base.AdRequest;

import java.util.List;

/**
 * The mediation: asks the config's ad styles in their order, each through its network's request,
 * until one loads. The config's callback gets the loaded ad (null when none loaded) and the
 * shown ad's events.
 */
public class AdMediation {
    /** The config carries the context the requests load with. */
    public AdMediation(Context context) {
    }

    public void send(AdConfig config) {
        next(config, 0);
    }

    private void next(AdConfig config, int index) {
        List<AdStyle> styles = config.getStyles();
        // Running out of styles, or having none, reports null to the config's callback; with
        // styles [A, B] and both failing, index 2 ends here.
        if (styles == null || index >= styles.size()) {
            config.getCallback().onResult(null);
            return;
        }
        // The style picks the network, while the unit id is the same for every style in one
        // config.
        AdUnitInfo unit = new AdUnitInfo(styles.get(index), config.getUnitId());
        AdRequest request = create(unit);
        if (request == null) {
            next(config, index + 1);
            return;
        }
        request.load(config, new Relay(config, index));
    }

    private static AdRequest create(AdUnitInfo unit) {
        switch (unit.getStyle().getSourceId()) {
            case AdStyle.FACEBOOK:
                return new FacebookRequest(unit);
            case AdStyle.ADMOB:
                return new AdMobRequest(unit);
            case AdStyle.MOPUB:
                return new MoPubRequest(unit);
            case AdStyle.UNITY:
                return new UnityAdsLoader(unit);
            case AdStyle.APPLOVIN:
                return new AppLovinRequest(unit);
            case AdStyle.MINTEGRAL:
                return new MintegralRequest(unit);
            case AdStyle.VUNGLE:
                return new VungleAdapter(unit);
            default:
                return null;
        }
    }

    /** Passes one request's callbacks on; a failure moves to the next style. */
    private class Relay implements AdCallback {
        private final AdConfig config;
        private final int index;

        Relay(AdConfig config, int index) {
            this.config = config;
            this.index = index;
        }

        @Override
        public void onResult(AdAdapter ad) {
            // Single network failures never reach the caller; only the null from the end of the
            // list does.
            if (ad == null) {
                next(config, index + 1);
            } else {
                config.getCallback().onResult(ad);
            }
        }

        @Override
        public void onShown(AdAdapter ad) {
            // Events pass through unchanged for whichever request produced the ad.
            config.getCallback().onShown(ad);
        }

        @Override
        public void onClicked(AdAdapter ad) {
            config.getCallback().onClicked(ad);
        }

        @Override
        public void onRewarded(AdAdapter ad) {
            config.getCallback().onRewarded(ad);
        }

        @Override
        public void onClosed(AdAdapter ad) {
            config.getCallback().onClosed(ad);
        }
    }
}
