/*
 * Base class for loading one ad from one network and relaying its lifecycle. load stores the
 * settings and callback, lets isAdEnabled veto the load, and then dispatches on the style's Kind
 * to one of four abstract loaders. Subclasses report back through the on... methods, which forward
 * to the notify... methods. Those send an event through the shared static reporters, close the
 * waiting screen when the request ends, and then tell the callback.
 */
package com.dalralor.ness.request.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.dalralor.ness.adreport.AdRequestReporter;
import com.dalralor.ness.adreport.AdImpressionReporter;
import com.dalralor.ness.data.AdConfig;

import unnamed.AdAdapter;
import unnamed.AdCallback;
import unnamed.AdUnitInfo;
import unnamed.EventQueue;

/**
 * One network's request for one ad unit (adInfo). It loads the ad in the form its style asks
 * for, and tells the callback the loaded ad (null when it failed) and the shown ad's events; the
 * request's life is reported through the reporters: load and failure, impression, click (pause:
 * the user leaves for the ad) and close (resume).
 */
public abstract class AdRequest {
    /**
     * The reporters are static, so all requests share one pair.
     */
    private static final AdRequestReporter requestReporter = new AdRequestReporter();
    private static final AdImpressionReporter impressionReporter = new AdImpressionReporter();

    /**
     * Must be set before load, which reads its style; it is also stamped onto the loaded ad.
     */
    public AdUnitInfo adInfo;
    public AdConfig adSettings;
    protected AdCallback callback;
    /**
     * Bound to the main looper, so subclasses can post work to the UI thread from any thread.
     */
    protected final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by subclasses. show and notifyAdLoaded treat null as a failed load.
     */
    public AdAdapter loadedAd;

    /**
     * WaitingActivity.onCreate calls this again with the stored settings and callback, so a single
     * request can load twice.
     */
    public void load(AdConfig settings, AdCallback callback) {
        this.adSettings = settings;
        this.callback = callback;
        // The reporters send through the event queue, which nothing may have started yet.
        EventQueue.create(settings.getContext().getApplicationContext());
        if (!isAdEnabled()) {
            return;
        }
        switch (adInfo.getStyle().kind) {
            case BANNER:
                loadBannerAd();
                break;
            case NATIVE:
                loadNativeAd();
                break;
            case INTERSTITIAL:
                loadInterstitialAd();
                break;
            // REWARDED, the only remaining Kind, ends up here.
            default:
                loadRewardedAd();
                break;
        }
    }

    /** Whether this request can load now; when not, it has told the callback already. */
    protected boolean isAdEnabled() {
        return true;
    }

    protected abstract void loadBannerAd();

    protected abstract void loadNativeAd();

    protected abstract void loadInterstitialAd();

    protected abstract void loadRewardedAd();

    public Context getContext() {
        return adSettings.getContext();
    }

    /**
     * Makes the waiting screen, which hosts ads needing an activity, host this request's ad;
     * starts it when it is not there, and the request runs again once it exists.
     */
    protected void waitForAd() {
        // The static slot holds only one request, so a newer call replaces an earlier request that
        // was still waiting.
        WaitingActivity.request = this;
        // If the screen already exists, only the slot is updated and the request is not rerun from
        // here.
        if (WaitingActivity.getInstance() != null) {
            return;
        }
        Intent intent = new Intent(getContext(), WaitingActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Not registered: the ads that need it fail and the next source is asked.
            WaitingActivity.request = null;
        }
    }

    /**
     * Hands over what was loaded: the loaded ad, or the failure when there is none; nothing while
     * the waiting screen the request runs on is being started.
     */
    protected void show() {
        if (loadedAd != null) {
            notifyAdLoaded();
        } else if (WaitingActivity.request != this) {
            notifyAdFailed("no ad");
        }
    }

    public void notifyAdLoaded() {
        // Guards direct callers: without an ad, the call becomes a failure report.
        if (loadedAd == null) {
            notifyAdFailed("no ad");
            return;
        }
        // The unit, and a style when none is set, are stamped on before the callback sees the ad.
        loadedAd.unit = adInfo;
        if (loadedAd.style == null) {
            loadedAd.style = adInfo.getStyle();
        }
        requestReporter.onSuccess(adSettings, adInfo);
        callback.onResult(loadedAd);
    }

    public void notifyAdFailed(String message) {
        requestReporter.onMessage(adSettings, message, adInfo);
        // close only acts while this request owns the slot, so a failure of another request leaves
        // the screen open.
        WaitingActivity.close(this);
        // A null result is the failure signal to the callback.
        callback.onResult(null);
    }

    public void notifyAdShown() {
        impressionReporter.onResult(adSettings, adInfo);
        callback.onShown(loadedAd);
    }

    public void notifyAdClicked() {
        requestReporter.onPause(adSettings, adInfo);
        callback.onClicked(loadedAd);
    }

    /**
     * A close is reported as a resume event, pairing with the pause event sent on click.
     */
    public void notifyAdClosed() {
        requestReporter.onResume(adSettings, adInfo);
        WaitingActivity.close(this);
        callback.onClosed(loadedAd);
    }

    /**
     * Rewards send no report event.
     */
    public void notifyRewarded() {
        callback.onRewarded(loadedAd);
    }

    public void onAdLoaded() {
        notifyAdLoaded();
    }

    public void onAdFailed(String message) {
        notifyAdFailed(message);
    }

    public void onAdImps() {
        notifyAdShown();
    }

    public void onAdClicked() {
        notifyAdClicked();
    }

    public void onAdClosed() {
        notifyAdClosed();
    }

    public void onReward() {
        notifyRewarded();
    }
}
