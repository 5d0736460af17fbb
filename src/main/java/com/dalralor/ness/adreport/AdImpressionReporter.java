/*
 * Turns ad outcomes delivered through the StatusListener callbacks into tracker events. Each
 * callback creates a named event and may add a filter reason. It then hands the event to the
 * inherited reportAd, which attaches the config and ad-unit fields and sends it.
 */
package com.dalralor.ness.adreport;

import com.app.ness.StringDecoder;
import com.dalralor.ness.data.AdConfig;

import unnamed.AdUnitInfo;
import unnamed.AnalyticsEvent;
import unnamed.EventQueue;
import unnamed.StatusListener;

public class AdImpressionReporter extends AdReporter implements StatusListener {
    /**
     * Obtains each event from the shared EventQueue instance instead of constructing it here.
     */
    private static AnalyticsEvent eventBuilder(String eventName) {
        return EventQueue.getInstance().newTrackerEvent(eventName);
    }

    @Override
    public void onResult(AdConfig config, AdUnitInfo style) {
        reportAd(eventBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onResultType(AdConfig config, FilterReason ad, AdUnitInfo style) {
        // Both the numeric code of the reason and its string form are recorded before reportAd
        // adds the common fields.
        AnalyticsEvent builder = eventBuilder(StringDecoder.decode("")).putNumber(StringDecoder.decode(""), ad.getCode())
                .putString(StringDecoder.decode(""), ad.toString());

        reportAd(builder, config, style);
    }
}
