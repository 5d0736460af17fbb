/*
 * Sends a named analytics event only when its FlagStore flag is not yet true, and only when the
 * fetched settings enable first-use tracking; otherwise it just logs the name when debug logging
 * is on. Sent names are remembered as boolean flags in FlagStore. With tracking enabled, every
 * trackEvent call first runs reset, which sets a fixed group of key flags back to false unless the
 * loader flag is set. All keys are decoded once, when the class loads.
 */
package unnamed;

import com.app.ness.StringDecoder;
import com.calleto.android.DebugLog;

public class AnalyticsTracker {
    public static final String TAG = StringDecoder.decode("");

    public static final String contextKey = StringDecoder.decode("");
    public static final String positionKey = StringDecoder.decode("");
    public static final String adRequestKey = StringDecoder.decode("");
    public static final String unitIdKey = StringDecoder.decode("");

    public static final String placementKey = StringDecoder.decode("");

    public static final String providerKey = StringDecoder.decode("");
    public static final String debugKey = StringDecoder.decode("");
    public static final String autoplayKey = StringDecoder.decode("");

    public static final String stylesKey = StringDecoder.decode("");
    public static final String fallbackStylesKey = StringDecoder.decode("");

    public static final String callbackKey = StringDecoder.decode("");
    public static final String loaderKey = StringDecoder.decode("");

    public static void trackEvent(String eventName) {
        com.bumptech.glide.request.AdSdkSettings config = com.facebook.internal.AdSdk.getSettings();

        // A null settings object counts as tracking turned off, so the event is only logged and is
        // neither stored nor sent.
        if (config != null && config.trackFirstUse) {
            // reset runs before the flag lookup, so an eventName equal to one of the keys reset
            // clears reads as unsent and goes out again.
            reset();
            boolean sent = FlagStore.getBoolean(eventName, false);
            if (sent) {
                return;
            }

            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, StringDecoder.decode("") + eventName);
            }

            // The flag is written before send, so a later call skips this name even if send
            // throws.
            FlagStore.putBoolean(eventName, true);
            AnalyticsEvent event = EventQueue.getInstance().newEvent(eventName);
            event.send();
        } else {
            if (DebugLog.isEnabled()) {
                DebugLog.log(TAG, StringDecoder.decode("") + eventName);
            }
        }
    }

    /**
     * trackEvent calls this on every tracked call, and other code can also call it directly; the
     * loaderKey flag itself is never cleared here.
     */
    public static void reset() {
        // Clears the stored flags unless the loader flag is set
        if (!FlagStore.isSet(AnalyticsTracker.loaderKey)) {
            FlagStore.putBoolean(contextKey, false);
            FlagStore.putBoolean(positionKey, false);
            FlagStore.putBoolean(adRequestKey, false);
            FlagStore.putBoolean(unitIdKey, false);
            FlagStore.putBoolean(placementKey, false);
            FlagStore.putBoolean(providerKey, false);
            FlagStore.putBoolean(debugKey, false);
            FlagStore.putBoolean(autoplayKey, false);
            FlagStore.putBoolean(stylesKey, false);
            FlagStore.putBoolean(fallbackStylesKey, false);
            FlagStore.putBoolean(callbackKey, false);
        }
    }
}
