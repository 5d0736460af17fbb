package com.mopub.loading;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.load.engine.bitmap_recycle.AdSource;

import java.util.Random;

import unnamed.CounterStore;
import unnamed.QueuedTask;

/**
 * Runs an ad screen: the slot's source (adData) and an overlay (adView) around its ad. The
 * screen's intent tells the slot, where to go after the ad, and the analytics event names
 * (closeTag-F) for close, stop, click and show.
 */
public class AdActivityController {
    final Activity activity;
    final Handler handler = new Handler(Looper.getMainLooper());
    final AdSource adData;
    final BaseAdView adView;
    final int adFormat;
    final Class<?> activityClass;
    final int requestCode;
    final boolean fullscreen;
    final boolean delayedClose;
    final boolean testMode;
    final String closeTag;
    final String stopTag;
    final String clickTag;
    final String overlayClickTag;
    final String overlayShowTag;
    final String showTag;
    QueuedTask pendingAd;
    boolean stopped;
    boolean foreground;

    public AdActivityController(Activity activity, AdSource adData, BaseAdView adView) {
        Intent intent = activity.getIntent();
        this.activity = activity;
        this.adData = adData;
        this.adView = adView;
        this.adFormat = intent.getIntExtra(com.mopub.mobileads.AdSceneLauncher.EXTRA_AD_FORMAT, 0);
        this.testMode = intent.getBooleanExtra(com.mopub.mobileads.AdSceneLauncher.EXTRA_TEST_MODE, false);
        this.activityClass = (Class<?>) intent.getSerializableExtra("next");
        this.requestCode = intent.getIntExtra("request_code", 0);
        this.fullscreen = intent.getBooleanExtra("fullscreen", false);
        this.delayedClose = intent.getBooleanExtra("delayed_close", false);
        this.closeTag = intent.getStringExtra("tag_close");
        this.stopTag = intent.getStringExtra("tag_stop");
        this.clickTag = intent.getStringExtra("tag_click");
        this.overlayClickTag = intent.getStringExtra("tag_overlay_click");
        this.overlayShowTag = intent.getStringExtra("tag_overlay_show");
        this.showTag = intent.getStringExtra("tag_show");
    }

    /** A wait of 0.5 to 1.5 seconds, so the screen does not close the moment the ad does. */
    long randomDelay() {
        return 500 + new Random().nextInt(1000);
    }

    void hideAdView() {
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }
    }

    /** Shows the slot's ad; without one the screen ends. */
    void showInterstitial() {
        if (adData == null || !adData.show()) {
            activity.finish();
        }
    }

    /** The overlay's ad was clicked: the overlay goes, the full ad follows after the delay. */
    void onDelayElapsed() {
        hideAdView();
        handler.postDelayed(new ShowInterstitialRunnable(this), randomDelay());
    }

    boolean isRewardView() {
        return adView instanceof PromoRewardView;
    }

    void markAdShown() {
        CounterStore.markShown();
    }
}
