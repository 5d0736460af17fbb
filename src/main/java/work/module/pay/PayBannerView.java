/*
 * Banner view that inflates its layout and records each time it is attached to a window. On a pay
 * button click it checks that it sits in a JiChuSubsActivity.
 */
package work.module.pay;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import daily.fitness.body.exercise.R;

import unnamed.AnalyticsEvents;
import unnamed.ServiceRegistry;

import work.module.utls.DayCounter;

public class PayBannerView extends ConstraintLayout implements View.OnClickListener {

    private View payButton;

    public PayBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.dl, this);
        payButton = findViewById(R.id.pay_btn);
        payButton.setOnClickListener(this);
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Runs on every attach, so attaching the same banner again updates the last show time and
        // the count again.
        ServiceRegistry.getInstance().getSettingsStore().setSubsBannerLastShowTime(System.currentTimeMillis());
        DayCounter.increment("key_subs_banner_last_show_count", 0);
        AnalyticsEvents.logRestNoAdFrame();
    }

    @Override public void onClick(View view) {
        if (view == payButton) {
            Context context = getContext();
            // The banner must be hosted in a JiChuSubsActivity; with any other context, a pay
            // click throws IllegalArgumentException.
            if (!(context instanceof JiChuSubsActivity)) {
                throw new IllegalArgumentException("SubsBannerView constructor must pay activity");
            }
        }
    }
}
