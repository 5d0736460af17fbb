/*
 * Fills an analytics event with fields from an ad configuration and an ad unit, then sends it.
 * Subclasses call reportAd once per outcome, passing an event they have already named.
 */
package com.dalralor.ness.adreport;

import android.text.TextUtils;

import com.app.ness.StringDecoder;
import com.dalralor.ness.data.AdConfig;
import com.dalralor.ness.data.AdStyle;

import defpackage.BaseReporter;

import unnamed.AdUnitInfo;
import unnamed.AnalyticsEvent;

public class AdReporter extends BaseReporter {
    protected void reportAd(AnalyticsEvent builder, AdConfig config, AdUnitInfo style) {
        // Either argument may be null. Each group of fields is added only when its source is
        // present, and the event is still sent.
        if(config != null) {
            builder.putNumber(StringDecoder.decode(""), config.getPosition()).putString(StringDecoder.decode(""), config.getProvider())
                    .putString(StringDecoder.decode(""), config.getPlacement()).putString(StringDecoder.decode(""), config.getUnitId());
        }

        if(style != null) {
            // style.getStyle() is dereferenced twice without a check, so any AdUnitInfo passed
            // here must carry a style.
            builder.putNumber(StringDecoder.decode(""), style.getStyle().getSourceId()).putString(StringDecoder.decode(""), style.getAdUnitId())
                    .putString(StringDecoder.decode(""), style.getStyle().getName());
        }

        // Elapsed time is measured in milliseconds since the AdConfig was built. A value of 0 or
        // less is left out, as when reporting within the same millisecond as construction.
        if(config != null && config.getElapsed() > 0L) {
            builder.putNumber(StringDecoder.decode(""), config.getElapsed());
        }

        if(config != null && config.extra != null) {
            // The banner name is added only when it is non-empty, and AdStyle.getBannerName is
            // evaluated twice on the same extra object.
            if(!TextUtils.isEmpty(AdStyle.getBannerName(config.extra))) {
                builder.putString(StringDecoder.decode(""), AdStyle.getBannerName(config.extra));
            }
        }

        // Runs in every case, so an event with none of the optional fields is still dispatched.
        builder.send();
    }
}
