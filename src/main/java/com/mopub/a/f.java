/*
 * Builds a reward-panel overlay whose layout depends on the variant chosen by j. It wires three
 * panel buttons and a close button to their listeners, then fills three amount texts shortly after
 * creation.
 */
package com.mopub.a;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.core.R;
import com.core.StringDecoder;

import java.text.DecimalFormat;

public class f extends j {

    TextView smallAmountText;
    TextView mediumAmountText;
    TextView largeAmountText;
    DecimalFormat amountFormat=new DecimalFormat(StringDecoder.decode("WFU="));

    public f(@NonNull Context context) {
        super(context);
    }

    /**
     * Variants 1 and 2 get their own layouts; variant 0 and any other value use the default
     * layout.
     */
    private int layoutId() {
        switch (variant) {
            case 1:
                return R.layout.enff3d;
            case 2:
                return R.layout.ehtzt4;
            default:
                return R.layout.oqti;
        }
    }

    /**
     * Must run after the layout is added, because each findViewById searches the inflated
     * children. closeView and adViewContainer are fields inherited from j.
     */
    private void bindViews() {
        View view = findViewById(R.id.zGwCIO);
        view.setOnClickListener(new ShowRewardPanelClickListener(this));

        View view2 = findViewById(R.id.DNd3N7);
        view2.setOnClickListener(new HideRewardPanelClickListener(this));

        View view3 = findViewById(R.id.Wtl3R3);
        view3.setOnClickListener(new RewardPanelToggleClickListener(this));

        closeView = findViewById(R.id.xcdNTR);
        closeView.setOnClickListener(new RewardCloseClickListener(this));

        adViewContainer = findViewById(R.id.X7Jtfr);

        smallAmountText = findViewById(R.id.NhRlX);

        mediumAmountText = findViewById(R.id.wsUDAT);
        this.largeAmountText = findViewById(R.id.LWYdkW);

        // Runs 100 ms later through the handler created in j.initView. If the view detaches first,
        // j clears the handler's callbacks and this task never runs.
        handler.postDelayed(new FillAmountsTask(this),100);
    }

    @Override
    protected void initView() {
        super.initView();
        // super.initView has already run, so variant is loaded before layoutId reads it.
        View inflate = LayoutInflater.from(getContext()).inflate(layoutId(), this, false);
        addView(inflate);
        bindViews();
    }
}
