/*
 * Chooses which overlay view, each a subclass of j, to build for an error code and a timing flag.
 * Error-specific overlays are tried first. After that comes a promotion path that depends on
 * stored settings and a per-day cap.
 */
package com.mopub.a;

import android.content.Context;

import com.core.StringDecoder;
import com.calleto.android.DebugLog;
import com.calleto.android.PrefsHelper;

import unnamed.ErrorCodes;

public class OverlayFactory {

    /**
     * Each branch returns a new view built on the given context. The order matters: retryable
     * codes 22012, 22014 and 22016 return before startTooLong or the promotion settings are read.
     */
    public static j create(Context context, boolean startTooLong, int errorCode) {

        // A retryable code other than the three listed falls through to the checks below.
        if (ErrorCodes.isRetryable(errorCode)) {
            if (errorCode == 22012) {
                if (com.airbnb.lottie.model.RewardScene.getInstance().isEnabled()) {
                    return new a(context);
                }
                return new b(context);
            }
            if (errorCode == 22014) {
                return new m(context);
            }
            if (errorCode == 22016) {
                return new g(context);
            }
        }

        // When startTooLong is false, h is returned without reading any promotion settings.
        if (!startTooLong) {
            return new h(context);
        }

        com.mopub.mobileads.PromoSettings data = PromoConfig.readSettings(context);

        if (PromoConfig.isEnabled(context)) {
            // When the stored day is not today, five stored counters are reset to 0 before the cap
            // check, so the cap restarts each day.
            if (!PromoConfig.isToday(PromoConfig.DAY_KEY)) {
                PrefsHelper.getInstance(context).putInt(StringDecoder.decode(""), 0);
                PrefsHelper.getInstance(context).putInt(StringDecoder.decode(""), 0);
                PrefsHelper.getInstance(context).putInt(StringDecoder.decode(""), 0);
                PrefsHelper.getInstance(context).putInt(StringDecoder.decode(""), 0);
                PrefsHelper.getInstance(context).putInt(StringDecoder.decode(""), 0);
            }

            // The cap applies only when maxPerDay is positive. For example, with maxPerDay 3 and a
            // stored count of 3, h is returned instead of a promotion.
            if (data.maxPerDay > 0) {
                if (DebugLog.isEnabled())
                    DebugLog.log(com.airbnb.lottie.model.AdSceneLog.TAG, StringDecoder.decode("") + data.maxPerDay + StringDecoder.decode("")
                            + PrefsHelper.getInstance(context).getInt(StringDecoder.decode(""), 0)
                            + StringDecoder.decode("") + StringDecoder.decode("")
                    );
                // stop showing once the stored count has reached the limit
                if (PrefsHelper.getInstance(context).getInt(StringDecoder.decode(""), 0) >= data.maxPerDay) {
                    return new h(context);
                }
            }

            // The promotion checks run in a fixed order, so the first match wins. l is also the
            // fallback when none match.
            if (PromoConfig.isRewardPanel(data, context, errorCode)) {
                return new f(context);
            }

            if (PromoConfig.isInterstitial(data)) {
                return new i(context);
            }

            if (PromoConfig.isPlainPanel(data)) {
                return new l(context);
            }

            if (PromoConfig.isGift(data)) {
                return new k(context);
            }

            return new l(context);

        } else {
            return new h(context);
        }

    }
}
