package work.module.pay;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import daily.fitness.body.exercise.R;
import work.module.advisory.StatementActivity;
import work.module.homepage.MainPageActivity;
import work.module.utls.DayCounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * No layout of the first commit places the subscription banner, and no billing service is called:
 * a pay tap in a subscription screen (MainPageActivity is one) buys nothing, and any other screen
 * refuses it.
 */
@RunWith(RobolectricTestRunner.class)
public class PayBannerViewTest {

    @Test
    public void payTapBuysNothingInASubscriptionScreenAndIsRefusedElsewhere() {
        MainPageActivity main = Robolectric.buildActivity(MainPageActivity.class).setup().get();
        main.findViewById(R.id.btn_main_vip).performClick();
        PayBannerView banner = new PayBannerView(main, null);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(banner);
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, banner.findViewById(R.id.pay_btn).getVisibility());
        assertEquals(1, DayCounter.getValue("key_subs_banner_last_show_count", 0));
        banner.findViewById(R.id.pay_btn).performClick();
        assertNull(shadowOf(main).getNextStartedActivity());
        assertFalse(main.isFinishing());

        Activity history = Robolectric.buildActivity(StatementActivity.class).setup().get();
        PayBannerView other = new PayBannerView(history, null);
        try {
            other.findViewById(R.id.pay_btn).performClick();
            fail("a pay tap outside a subscription screen was taken");
        } catch (IllegalArgumentException expected) {
        }
    }
}
