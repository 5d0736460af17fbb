package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calleto.android.DeviceIds;
import com.dalralor.ness.data.AdStyle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import defpackage.NativeAdContainer;
import standin.AdPlaceholder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Each network's request through its stand-in: loaded, bound into the slot's view or shown,
 * clicked and closed; when the network's next load fails, the slot gets the next style's ad.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class MediationTest {
    @Parameters(name = "{1}")
    public static List<Object[]> networks() {
        return Arrays.asList(new Object[][]{
                {3001, "facebook", AdStyle.fb_native, AdStyle.mopub_native},
                {3002, "admob", AdStyle.admob_native, AdStyle.fb_native},
                {3003, "mopub", AdStyle.mopub_native, AdStyle.fb_native},
                {3004, "applovin", AdStyle.applovin_native, AdStyle.fb_native},
                {3005, "mintegral", AdStyle.mtg_native, AdStyle.fb_native},
                {3006, "unity", AdStyle.unity_interstitial_video, AdStyle.fb_interstitial},
                {3007, "vungle", AdStyle.vungle_interstitial_video, AdStyle.fb_interstitial},
        });
    }

    private final int slot;
    private final String network;
    private final AdStyle style;
    private final AdStyle fallback;

    public MediationTest(int slot, String network, AdStyle style, AdStyle fallback) {
        this.slot = slot;
        this.network = network;
        this.style = style;
        this.fallback = fallback;
    }

    static NativeAdContainer findAd(View view) {
        if (view instanceof NativeAdContainer) {
            return (NativeAdContainer) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NativeAdContainer found = findAd(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** A tap reaches the innermost clickable view around the one touched, as touch dispatch does. */
    private static void tap(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    @After
    public void loadAgain() {
        AdPlaceholder.setFailing(network, false);
    }

    @Test
    public void loadsShowsClicksClosesAndFallsBackWhenALoadFails() throws IOException {
        boolean fullScreen = style.kind == AdStyle.Kind.INTERSTITIAL;
        AdManagerTest.writeConfig("{\"enabled\": true, \"slots\": {\"" + slot + "\": {\"type\": \"" + (fullScreen ? "interstitial" : "native")
                + "\", \"unit\": \"" + network + "_unit\", \"styles\": [\"" + style + "\", \"" + fallback + "\"]}}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // AdMob is asked only once the device ids have been read.
        DeviceIds.getUuid(activity);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        AdManagerTest.Recorder recorder = new AdManagerTest.Recorder();
        AdManager manager = AdManager.getInstance();
        manager.setAdListener(slot, recorder);

        manager.requestAd(slot, activity);
        ShadowLooper.idleMainLooper();
        assertEquals(style, recorder.loaded);

        AdPlaceholder.setFailing(network, true);
        if (fullScreen) {
            assertTrue(manager.showInterstitial(slot, activity));
            ShadowLooper.idleMainLooper();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            ViewGroup ad = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
            ad.getChildAt(0).performClick();
            AdManagerTest.closeShownAd();
            assertFalse(dialog.isShowing());
            assertEquals(Arrays.asList("loaded", "show", "click", "close", "loaded"), recorder.events);
        } else {
            assertTrue(manager.showAd(slot, container));
            NativeAdContainer ad = findAd(container);
            assertNotNull(ad);
            tap(ad.callToActionView);
            assertTrue(recorder.events.toString(), recorder.events.contains("click"));
            // The shown ad is used up: the slot asks for the next one.
            manager.showAd(slot, container);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(fallback, recorder.loaded);
    }
}
