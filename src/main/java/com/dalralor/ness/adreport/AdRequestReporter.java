package com.dalralor.ness.adreport;

import com.app.ness.StringDecoder;
import com.dalralor.ness.data.AdConfig;

import unnamed.AdAdapter;
import unnamed.AdUnitInfo;
import unnamed.AnalyticsEvent;
import unnamed.DataListener;
import unnamed.EventQueue;
import unnamed.LoadRequest;

/**
 * Turns ad request lifecycle callbacks into analytics events. Each callback builds an event from
 * the shared EventQueue, names it through StringDecoder, adds any fields of its own, and hands the
 * event with the config and ad unit to the inherited reportAd. Only onMessage and onStartRequest
 * add fields; the others send a bare event. onStartRequest alone uses a tracker event instead of a
 * plain one.
 */
public class AdRequestReporter extends AdReporter implements DataListener {
    /**
     * Plain events come from the EventQueue singleton. AdRequest.load calls EventQueue.create
     * before any request loads.
     */
    private static AnalyticsEvent eventBuilder(String eventName) {
        return EventQueue.getInstance().newEvent(eventName);
    }

    /**
     * Tracker events come from a separate factory method of the same queue, and only
     * onStartRequest uses them.
     */
    private static AnalyticsEvent trackerBuilder(String eventName) {
        return EventQueue.getInstance().newTrackerEvent(eventName);
    }

    @Override
    public void onSuccess(AdConfig config, AdUnitInfo style) {
        reportAd(eventBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onErrorInfo(AdConfig config, AdAdapter ad, AdUnitInfo style) {
        reportAd(eventBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onMessage(AdConfig config, String message, AdUnitInfo style) {
        // The failure text passed by AdRequest.notifyAdFailed, for example no ad, is attached as a
        // string field.
        AnalyticsEvent builder = eventBuilder(StringDecoder.decode("")).putString(StringDecoder.decode(""), message);
        reportAd(builder, config, style);
    }

    @Override
    public void onError(AdConfig config, AdUnitInfo style) {
        reportAd(eventBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onPause(AdConfig config, AdUnitInfo style) {
        reportAd(eventBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onRetry(AdConfig config, AdUnitInfo style) {
        reportAd(eventBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onResume(AdConfig config, AdUnitInfo style) {
        reportAd(eventBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onCancel(AdConfig config, AdUnitInfo style) {
        reportAd(eventBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onTimeout(AdConfig config, AdUnitInfo style) {
        reportAd(eventBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onStartRequest(LoadRequest ad, AdConfig config, AdUnitInfo style) {
        // The load request's code and message are copied into number and string fields before the
        // event is reported.
        AnalyticsEvent builder = trackerBuilder(StringDecoder.decode(""));
        builder.putNumber(StringDecoder.decode(""), ad.getCode());
        builder.putString(StringDecoder.decode(""), ad.getMessage());
        reportAd(builder, config, style);
    }
}
