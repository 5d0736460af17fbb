/*
 * Tests the rate prompt shown after a finished training, driven by a stored rate config and by
 * clicks on the dialog's stars, buttons and close icon. setUp resets the shared singletons through
 * reflection so each test begins with fresh review state and no dialog marked as showing, and then
 * stores the default config. finishTraining opens the over screen, which schedules the dialog;
 * shownDialog runs the main looper four seconds ahead and returns it. Later assertions ask
 * GpRateManager.canShowRate directly to check what a rating, refusal or close leaves behind.
 */
package work.module.googleplay;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

import daily.fitness.body.exercise.R;
import unnamed.AdManager;
import unnamed.CourseDataManager;
import unnamed.ServiceRegistry;
import work.module.over.OverDoingActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rate prompt after a finished training, with the rate config (AB id 1171) as the config
 * server sends it: shown for "trainover" (fun_ratetimes 2), asked again 30 minutes after a refusal,
 * at most twice.
 */
@RunWith(RobolectricTestRunner.class)
public class GpRateManagerTest {
    /**
     * Fetched again in setUp, since each test runs with its own Application.
     */
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The app-wide stores outlive the test that made them: they start again on this test's
        // preferences, with no dialog showing.
        Field registry = ServiceRegistry.class.getDeclaredField("instance");
        registry.setAccessible(true);
        registry.set(null, null);
        // The handler's showing flag is static as well; if it stayed true from an earlier test, no
        // dialog would be shown.
        Field handler = GpRateManager.class.getDeclaredField("handler");
        handler.setAccessible(true);
        ((GpRateHandler) handler.get(null)).setShowing(false);
        // The user opened the privacy policy on the welcome screen.
        AdManager.getDelegate().handleClick(app);
        // Drops the activity that the click started so it cannot be mistaken for one started later
        // in the test.
        shadowOf(app).clearNextStartedActivities();
        // Default for every test: shown for the over screen, asked again 30 minutes after a
        // refusal, at most twice.
        rateConfig(2, 30, 2);
    }

    @Test
    public void rateDialogShowsAfterAFinishedTraining() {
        finishTraining();
        // The dialog is posted with a delay, so right after the over screen opens there is none.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No star is chosen yet, so the rate button stays hidden.
        assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.btn_rate).getVisibility());
    }

    @Test
    public void configForAnotherSourceOrSwitchedOffShowsNoDialog() {
        rateConfig(1, 30, 2); // "trainback" only
        finishTraining();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());

        // Right source this time, but ad_switch is 2 and configure_id and fun_ratetime are left
        // out, and still no dialog may appear.
        app.getSharedPreferences("abtest_config", 0).edit().putString("1171",
                "{\"ad_switch\":2,\"fun_ratetimes\":2,\"fun_rateagain\":30,\"fun_ratetop\":2}").commit();
        finishTraining();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void fiveStarsOpenTheStorePageAndTheUserIsNotAskedAgain() {
        Activity over = finishTraining();
        RateDialog dialog = shownDialog();
        // the user goes down to three stars and back up to five
        dialog.findViewById(R.id.star5).performClick();
        dialog.findViewById(R.id.star3).performClick();
        dialog.findViewById(R.id.star5).performClick();
        View rate = dialog.findViewById(R.id.btn_rate);
        // The rate button follows the last star chosen, so it is visible again at five stars.
        assertEquals(View.VISIBLE, rate.getVisibility());
        rate.performClick();

        Intent store = shadowOf(over).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store page opened is the one for this app's own package.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        assertFalse(dialog.isShowing());
        // After a rating the prompt is not offered again, even though neither the wait nor the
        // limit would stop it.
        assertFalse(GpRateManager.INSTANCE.canShowRate(over, "trainover"));
    }

    @Test
    public void lowRatingHidesRateAndOffersFeedbackMail() {
        Activity over = finishTraining();
        RateDialog dialog = shownDialog();
        dialog.findViewById(R.id.star5).performClick();
        dialog.findViewById(R.id.star2).performClick();
        // Dropping from five to two stars hides the rate button and swaps the text to the feedback
        // message.
        assertEquals(View.GONE, dialog.findViewById(R.id.btn_rate).getVisibility());
        assertEquals(app.getString(R.string.d7),
                ((TextView) dialog.findViewById(R.id.dialog_desc)).getText().toString());

        dialog.findViewById(R.id.btn_feedback).performClick();
        Intent mail = shadowOf(over).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:feedback@support.example", mail.getDataString());
        assertFalse(dialog.isShowing());
        // Sending feedback counts as one refusal in the review state.
        assertEquals(1, ServiceRegistry.getInstance().getReviewState().getRefusedCount());
    }

    @Test
    public void closedDialogIsAskedAgainOnlyAfterTheWaitAndBelowTheLimit() {
        Activity over = finishTraining();
        RateDialog dialog = shownDialog();
        // Before a star is chosen, back does not close it.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.img_close).performClick();
        assertFalse(dialog.isShowing());
        // Straight after a close, the 30-minute wait blocks the prompt.
        assertFalse(GpRateManager.INSTANCE.canShowRate(over, "trainover"));
        rateConfig(2, 40000, 2); // a wait of about four weeks
        assertFalse(GpRateManager.INSTANCE.canShowRate(over, "trainover"));

        rateConfig(2, 0, 2); // no wait after a refusal
        // With the wait at 0, one refusal is still below the limit of 2, so the prompt may show
        // again.
        assertTrue(GpRateManager.INSTANCE.canShowRate(over, "trainover"));
        GpRateManager.INSTANCE.showRateNow(over, "trainover");
        shownDialog().findViewById(R.id.img_close).performClick();
        // The second close makes two refusals, which reaches fun_ratetop 2, so even with no wait
        // the prompt is not offered again.
        assertFalse(GpRateManager.INSTANCE.canShowRate(over, "trainover"));
    }

    /** The config server's answer for the rate prompt, as ABTestManager keeps it. */
    private void rateConfig(int rateTimes, int rateAgainMinutes, int rateTop) {
        // Stored under key "1171" in the "abtest_config" preferences; commit() writes it at once
        // so the next read sees it.
        app.getSharedPreferences("abtest_config", 0).edit().putString("1171", "{\"configure_id\":1,"
                + "\"ad_switch\":1,\"fun_ratetime\":0,\"fun_ratetimes\":" + rateTimes
                + ",\"fun_rateagain\":" + rateAgainMinutes + ",\"fun_ratetop\":" + rateTop + "}").commit();
    }

    /** The training screen's last step: it opens the over screen for the day just trained. */
    private Activity finishTraining() {
        // A plain Activity stands in for the training screen; it only needs to be able to start
        // the over screen.
        Activity training = Robolectric.buildActivity(Activity.class).setup().get();
        OverDoingActivity.launcher.start(training, CourseDataManager.getInstance().getCourse(1).getScheduleDays().get(0),
                5, 300, 40f);
        // The intent the launcher started is used to build the real over screen.
        Intent over = shadowOf(training).getNextStartedActivity();
        return Robolectric.buildActivity(OverDoingActivity.class, over).setup().get();
    }

    private RateDialog shownDialog() {
        // Runs the main looper four seconds ahead, enough for the delayed dialog, and fails if it
        // is not showing.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        RateDialog dialog = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
