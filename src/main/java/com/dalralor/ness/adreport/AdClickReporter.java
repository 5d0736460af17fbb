package com.dalralor.ness.adreport;

import com.app.ness.StringDecoder;
import com.dalralor.ness.data.AdConfig2;

import unnamed.AdAdapter;
import unnamed.AdUnitInfo;
import unnamed.AnalyticsEvent;
import unnamed.DataListener;
import unnamed.EventQueue;
import unnamed.LoadRequest;

public class AdClickReporter extends AdReporter implements DataListener {
    private static AnalyticsEvent clickBuilder(String eventName) {
        return EventQueue.getInstance().newEvent(eventName);
    }

    private static AnalyticsEvent trackerBuilder(String eventName) {
        return EventQueue.getInstance().newTrackerEvent(eventName);
    }

    @Override
    public void onSuccess(AdConfig2 config, AdUnitInfo style) {
        reportAd(clickBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onErrorInfo(AdConfig2 config, AdAdapter ad, AdUnitInfo style) {
        reportAd(clickBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onMessage(AdConfig2 config, String message, AdUnitInfo style) {
        AnalyticsEvent builder = clickBuilder(StringDecoder.decode("")).putString(StringDecoder.decode(""), message);
        reportAd(builder, config, style);
    }

    @Override
    public void onError(AdConfig2 config, AdUnitInfo style) {
        reportAd(clickBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onPause(AdConfig2 config, AdUnitInfo style) {
        reportAd(clickBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onRetry(AdConfig2 config, AdUnitInfo style) {
        reportAd(clickBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onResume(AdConfig2 config, AdUnitInfo style) {
        reportAd(clickBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onCancel(AdConfig2 config, AdUnitInfo style) {
        reportAd(clickBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onTimeout(AdConfig2 config, AdUnitInfo style) {
        reportAd(clickBuilder(StringDecoder.decode("")), config, style);
    }

    @Override
    public void onStartRequest(LoadRequest ad, AdConfig2 config, AdUnitInfo style) {
        AnalyticsEvent builder = trackerBuilder(StringDecoder.decode(""));
        builder.putNumber(StringDecoder.decode(""), ad.getCode());
        builder.putString(StringDecoder.decode(""), ad.getMessage());
        reportAd(builder, config, style);
    }
}
