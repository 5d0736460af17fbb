/*
 * Drives the AdManager singleton through Robolectric activities: each test sets slot listeners or
 * a downloaded config, requests or loads ads, runs the main looper so loads and shows finish, and
 * then checks the recorded events, dialogs and started activities. State is reset around every
 * test: freshSlots empties the manager's slot array before each one, and networksLoadAgain lifts
 * the AdPlaceholder failure flags after it. The helpers are used in a fixed order: writeConfig
 * comes before any slot is touched, a show is followed by closeShownAd so no dialog stays open,
 * and nextActivity consumes the started-activity intent it reads.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.calleto.android.ConfigReader;
import com.calleto.android.DeviceIds;
import com.dalralor.ness.data.AdStyle;
import com.dalralor.ness.request.base.WaitingActivity;
import com.talrabex.watcher.event.EventManager;
import com.talrabex.watcher.event.EventManagerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import daily.fitness.body.exercise.R;
import defpackage.SdkInitializer;
import standin.AdPlaceholder;
import work.module.advisory.StatementActivity;
import work.module.dailyplan.DailyFitActivity;
import work.module.dailyplan.DailyFitActivityTest;
import work.module.homepage.MainPageActivity;
import work.module.over.OverDoingActivity;
import work.module.start.WelcomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    /** What a slot's listeners hear; loaded is the style of the last ad loaded. */
    static class Recorder extends NoOpAdListener {
        /**
         * Event names in the order the callbacks arrive; tests compare the whole list, so an
         * unexpected show or close fails them.
         */
        final List<String> events = new ArrayList<>();
        AdStyle loaded;

        @Override
        public void onAdFinish(boolean rewarded, AdInstance instance, QueuedTask task) {
            // onAdFinish is recorded as "loaded", so the last entry tells whether a new ad has
            // loaded since the last show.
            events.add("loaded");
            // Overwritten on every load, so after two loads it holds the later style.
            loaded = task.getRequest().style;
        }

        @Override
        public void onAdShow(AdInstance instance, QueuedTask task) {
            events.add("show");
        }

        @Override
        public void onAdClick(AdInstance instance, QueuedTask task) {
            events.add("click");
        }

        @Override
        public void onAdClose(AdInstance instance, QueuedTask task) {
            events.add("close");
        }
    }

    /** The downloaded ad config, which ConfigReader prefers to the shipped one. */
    static void writeConfig(String json) throws IOException {
        // FileWriter truncates any existing file, so each call replaces the whole config instead
        // of adding to it; the file sits in the application's files directory under ConfigReader's
        // name.
        try (FileWriter out = new FileWriter(new File(RuntimeEnvironment.getApplication().getFilesDir(), ConfigReader.FILE_NAME))) {
            out.write(json);
        }
    }

    /**
     * Closes the full-screen placeholder that is showing (its second view is the close button);
     * one loaded for an activity that has gone showed without a window and closed by itself.
     */
    static void closeShownAd() {
        // Runs posted work first, so a show that was only scheduled has put up its dialog before
        // the lookup.
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // When no dialog appeared or the latest one is already closed, nothing happens, which lets
        // tests call this in cleanup without checking first.
        if (dialog != null && dialog.isShowing()) {
            ViewGroup content = dialog.findViewById(android.R.id.content);
            ((ViewGroup) content.getChildAt(0)).getChildAt(1).performClick();
            // Lets the close callbacks, and any next load they start, run before the caller checks
            // them.
            ShadowLooper.idleMainLooper();
        }
    }

    private static String nextActivity(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a second call sees only later
        // starts; null means nothing was started since the last read.
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    /** The result screen that the last exercise of day 1 opens. */
    private static OverDoingActivity resultScreen() {
        // setup runs create, start and resume, so the screen is live before a test calls
        // onBackPressed on it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OverDoingActivity.class)
                .putExtra(OverDoingActivity.courseIdKey, 1).putExtra(OverDoingActivity.scheduleIdKey, 1);
        return Robolectric.buildActivity(OverDoingActivity.class, intent).setup().get();
    }

    /** The manager is a static singleton: its slots would keep an earlier test's config and ads. */
    @Before
    public void freshSlots() throws Exception {
        // The slot array is private and is reached by reflection; if the field is renamed,
        // getDeclaredField throws and every test fails in setup.
        Field sources = AdManager.class.getDeclaredField("sources");
        sources.setAccessible(true);
        ((SparseArray<?>) sources.get(AdManager.getInstance())).clear();
    }

    @After
    public void networksLoadAgain() {
        // setFailing is static, so a test that makes a network fail would otherwise leave it
        // failing for the next test.
        AdPlaceholder.setFailing("facebook", false);
        AdPlaceholder.setFailing("admob", false);
    }

    // The welcome screen is not made visible, so its launch zoom does not run; the tests take the
    // step that a tap on enter or the end of the zoom takes (runShowAdOrMain).

    @Test
    public void welcomeScreenPreloadsSlot1001AndShowsItBeforeTheMainPage() {
        Recorder recorder = new Recorder();
        // The listener is set before the screen is built, because building it starts the preload
        // whose callbacks the recorder must catch.
        AdManager.getInstance().setAdListener(1001, recorder);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).create().start().resume().get();
        ShadowLooper.idleMainLooper();
        // The preload has completed only after the looper idles.
        assertTrue(AdManager.getInstance().isRewardedReady(1001, null));

        WelcomeActivity.runShowAdOrMain(activity);
        // The main page is not started at once, because the ad show comes first.
        assertNull(nextActivity(activity));
        // Loaded without an activity, the placeholder shows and closes at once; the welcome
        // screen's listener, set in the recorder's place, opens the main page.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded"), recorder.events);
        assertEquals(MainPageActivity.class.getName(), nextActivity(activity));
    }

    @Test
    public void withAdsDisabledTheWelcomeScreenGoesStraightToTheMainPage() throws IOException {
        // Ads are switched off for the whole config, and no slots are listed.
        writeConfig("{\"enabled\": false}");
        Recorder recorder = new Recorder();
        AdManager.getInstance().setAdListener(1001, recorder);
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).create().start().resume().get();

        WelcomeActivity.runShowAdOrMain(activity);
        // With ads off, the main page starts inside runShowAdOrMain itself, before any looper run.
        assertEquals(MainPageActivity.class.getName(), nextActivity(activity));
        ShadowLooper.idleMainLooper();
        // Even after idling, slot 1001 reported nothing, so no load was started for it.
        assertEquals(new ArrayList<String>(), recorder.events);
    }

    @Test
    public void aSecondShowInsideTheSlotIntervalIsStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = new Recorder();
        AdManager manager = AdManager.getInstance();
        manager.setAdListener(1006, recorder);
        // requestAd only starts the load; it finishes when the looper idles.
        manager.requestAd(1006, activity);
        ShadowLooper.idleMainLooper();

        // true means an ad was ready and the slot allowed the show.
        assertTrue(manager.showInterstitial(1006, activity));
        closeShownAd();
        // The next ad is loaded at once, but the slot waits its 30 s.
        assertEquals("loaded", recorder.events.get(recorder.events.size() - 1));
        // Refused even though the assertion above shows a fresh ad is loaded.
        assertFalse(manager.showInterstitial(1006, activity));
    }

    @Test
    public void dailyCapAndEveryNthChanceLimitTheShows() throws IOException {
        // Two interstitial slots with one style each: 2001 allows one show a day, 2002 allows only
        // every second chance.
        writeConfig("{\"enabled\": true, \"slots\": {"
                + "\"2001\": {\"type\": \"interstitial\", \"styles\": [\"fb_interstitial\"], \"dailyCap\": 1},"
                + "\"2002\": {\"type\": \"interstitial\", \"styles\": [\"fb_interstitial\"], \"every\": 2}}}");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdManager manager = AdManager.getInstance();
        manager.requestAd(2001, activity);
        manager.requestAd(2002, activity);
        ShadowLooper.idleMainLooper();

        assertTrue(manager.showInterstitial(2001, activity));
        closeShownAd();
        // The cap of 1 is used up, so the slot refuses even after its next ad has loaded.
        assertFalse(manager.showInterstitial(2001, activity));

        // Chances on 2002 count from 1: the first call is refused, the second (2 of every 2)
        // shows, and the third begins the next pair and is refused.
        assertFalse(manager.showInterstitial(2002, activity));
        assertTrue(manager.showInterstitial(2002, activity));
        closeShownAd();
        assertFalse(manager.showInterstitial(2002, activity));
    }

    @Test
    public void aShownAdsImpressionAndClickAreReportedToTheEventManager() throws Exception {
        // Runs before EventQueue.create, so the event manager used below is the one created for
        // this test's application.
        EventManagerTest.dropSingletons();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventQueue.create(activity.getApplicationContext());
        AdManager manager = AdManager.getInstance();
        manager.requestAd(1006, activity);
        ShadowLooper.idleMainLooper();
        TaskQueue queue = EventManager.getInstance().getDatabase();
        // The event manager works on its own looper, which must be idled apart from the main one
        // before the queue size is read.
        Looper worker = EventManager.getInstance().getWorkHandler().getLooper();
        try {
            shadowOf(worker).idle();
            // The baseline is taken after the load's own events, so only the impression can raise
            // the count next.
            int reported = queue.size();

            assertTrue(manager.showInterstitial(1006, activity));
            ShadowLooper.idleMainLooper();
            shadowOf(worker).idle();
            assertTrue(queue.size() > reported);
            reported = queue.size();

            ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
            ((ViewGroup) content.getChildAt(0)).getChildAt(0).performClick();
            ShadowLooper.idleMainLooper();
            shadowOf(worker).idle();
            assertTrue(queue.size() > reported);
        } finally {
            closeShownAd();
            // Quits the worker looper so its thread does not outlive the test.
            worker.quit();
        }
    }

    @Test
    public void twoTrainingsInARowEachEndOnOneHistoryScreen() throws IOException {
        // Without the slot's interval, so that the second training's ad shows too.
        writeConfig("{\"enabled\": true, \"slots\": {\"1004\": {\"type\": \"rewarded\", \"styles\": [\"fb_rewards_vedio\"]}}}");
        // Each round runs a full training end with a new result screen; the second round checks
        // that the first left nothing behind.
        for (int training = 0; training < 2; training++) {
            AdManager.getInstance().loadAd(1004); // as the training's last exercise does
            ShadowLooper.idleMainLooper();
            resultScreen().onBackPressed();
            ShadowLooper.idleMainLooper();
            List<String> started = new ArrayList<>();
            // Drains every start the application recorded, so none can spill into the next round's
            // list.
            for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                started.add(next.getComponent().getClassName());
            }
            // Exactly one StatementActivity per round; a second start of it, or any other start,
            // fails the round.
            assertEquals(Arrays.asList(StatementActivity.class.getName()), started);
        }
    }

    @Test
    public void thePlansAdRowShowsAnAdOnItsFirstVisit() {
        DailyFitActivity day = DailyFitActivityTest.openDay(1, 1);
        ShadowLooper.idleMainLooper();
        // The ad view must already be in the list after one looper run, on the first opening of
        // the day.
        assertNotNull(MediationTest.findAd(day.findViewById(R.id.training_rcv)));
    }

    @Test
    public void withFacebookAndAdMobFailingTheWelcomeAdShowsOnTheWaitingScreen() {
        // Both networks fail, so slot 1001 falls back to the waiting screen to host its ad.
        AdPlaceholder.setFailing("facebook", true);
        AdPlaceholder.setFailing("admob", true);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).create().start().resume().get();
        ShadowLooper.idleMainLooper();
        // The welcome screen started WaitingActivity during the idle, and Robolectric only records
        // starts, so the intent is replayed below into a live activity.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WaitingActivity waiting = Robolectric.buildActivity(WaitingActivity.class, started).setup().get();
        ShadowLooper.idleMainLooper();

        WelcomeActivity.runShowAdOrMain(welcome);
        // The dialog's context is a wrapper whose base is the waiting screen, which shows the ad
        // appeared there and not on the welcome screen.
        assertSame(waiting, ((ContextWrapper) ShadowDialog.getLatestDialog().getContext()).getBaseContext());
        closeShownAd();
        // Closing the ad finishes the waiting screen and lets the welcome screen go on to the main
        // page.
        assertTrue(waiting.isFinishing());
        assertEquals(MainPageActivity.class.getName(), nextActivity(welcome));
    }

    @Test
    public void withFacebookFailingSlot1004ShowsMoPubsRewardedAdAfterATraining() {
        AdPlaceholder.setFailing("facebook", true);
        // The main page is left paused behind, and a bare activity resumed in front plays the
        // training.
        Robolectric.buildActivity(MainPageActivity.class).setup().pause();
        Robolectric.buildActivity(Activity.class).setup(); // the training, in front
        Recorder recorder = new Recorder();
        AdManager.getInstance().setAdListener(1004, recorder);
        AdManager.getInstance().loadAd(1004); // as the training's last exercise does
        ShadowLooper.idleMainLooper();
        // With facebook failing, the load ends on the mopub rewarded style.
        assertEquals(AdStyle.mopub_rewards_vedio, recorder.loaded);

        resultScreen().onBackPressed();
        ShadowLooper.idleMainLooper();
        // The back press on the result screen shows the rewarded ad that was loaded.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        closeShownAd();
    }

    @Test
    @LazyApplication(LazyLoad.ON)
    public void onAColdStartSlot1001LoadsAdMobFirst() {
        DeviceIds.initialized = false; // nothing has read them in this process yet
        // Only create runs, as on a cold start; with LazyApplication ON the application itself is
        // made on first use.
        Robolectric.buildActivity(WelcomeActivity.class).create();
        Recorder recorder = new Recorder();
        // Set after create but before the looper runs, which is still in time for the load's
        // callback.
        AdManager.getInstance().setAdListener(1001, recorder);
        ShadowLooper.idleMainLooper();
        assertEquals(AdStyle.admob_interstitial, recorder.loaded);
    }

    @Test
    public void theSdkFlagReadsOnceInitializeHasRunOnAndroid10AndLater() {
        SdkInitializer.initialize(RuntimeEnvironment.getApplication(), RuntimeEnvironment.getApplication());
        // initialize gets the application as both arguments, and the flag must read false straight
        // after.
        assertFalse(SdkInitializer.checkFlag());
    }
}
