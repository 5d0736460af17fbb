/*
 * Checks app start-up and the splash screen. MainApp's start loads the courses and the records.
 * The splash background zooms again after it is detached and re-attached. A new user sees the
 * policy group, whose checkbox enables or disables the enter button, and then enters the main
 * page. Screen tests build WelcomeActivity with setup() and advance the main looper wherever an
 * animation or a delayed start must run.
 */
package work.module.start;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import daily.fitness.body.exercise.R;
import unnamed.CourseDataManager;
import work.all.MainApp;
import work.module.database.RecordManager;
import work.module.homepage.MainPageActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    @Test
    public void appStartLoadsCoursesAndTheRecords() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric uses MainApp as the test application, so its start-up has run before any
        // test body.
        assertTrue(app instanceof MainApp);
        assertNotNull(CourseDataManager.getInstance().getCourse(1));
        assertNotNull(RecordManager.getInstance().getRecords());
    }

    @Test
    public void theBackgroundZoomsAgainOnceItIsAttachedAgain() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        View background = activity.findViewById(R.id.splash_bg);
        ViewGroup parent = (ViewGroup) background.getParent();
        int index = parent.indexOfChild(background);
        // Removing the view and adding it back at the same index detaches it and re-attaches it to
        // the window.
        parent.removeView(background);
        parent.addView(background, index);
        // Right after re-attaching the scale is 1, and three seconds of looper time bring it to
        // 1.08.
        assertEquals(1f, background.getScaleX(), 0.001f);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(1.08f, background.getScaleX(), 0.001f);
    }

    @Test
    public void newUserAcceptsThePolicyAndEntersTheMainPage() {
        WelcomeActivity activity = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash_policy_group).getVisibility());
        Button enter = activity.findViewById(R.id.splash_enter_btn);
        ImageButton checkbox = activity.findViewById(R.id.splash_btn_checkbox);
        // The enter button starts enabled, so the policy counts as accepted until the checkbox is
        // clicked.
        assertTrue(enter.isEnabled());

        checkbox.performClick();
        assertFalse(enter.isEnabled());
        checkbox.performClick();
        assertTrue(enter.isEnabled());

        enter.performClick();
        // Idling runs whatever the click posted before the test looks for the started activity.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainPageActivity.class.getName(), next.getComponent().getClassName());
    }
}
