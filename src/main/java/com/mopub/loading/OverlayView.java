/*
 * Ad view that inflates its own layout into itself and fills its title and message from string
 * resources. It sends taps on its close view to the listener's onClose through
 * PromptClickListener.
 */
package com.mopub.loading;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.core.R;
import com.core.StringDecoder;

public class OverlayView extends BaseAdView {

    private String messageText;
    protected TextView messageView;
    protected TextView titleView;

    public OverlayView(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        super.initView();
        addView(LayoutInflater.from(getContext()).inflate(R.layout.ekakcj, this, false));
        // adViewContainer and closeView are not declared here; they come from BaseAdView and are
        // filled from this layout.
        this.adViewContainer = findViewById(R.id.X7Jtfr);
        this.titleView = findViewById(R.id.GonJtK);
        this.titleView.setText(getResources().getString(R.string.c6lLoD));
        this.messageView = findViewById(R.id.QxCyD);
        this.messageText = getResources().getString(R.string.F5WJUH);
        // Every occurrence of the decoded token in the message is replaced by the RewardScene
        // singleton's id. The id is read once here, so later changes to it do not update the shown
        // text.
        this.messageText = this.messageText.replace(StringDecoder.decode("WA=="), String.valueOf(com.airbnb.lottie.model.RewardScene.getInstance().getId()));
        this.messageView.setText(this.messageText);
        this.closeView = findViewById(R.id.bmiKTA);
        this.closeView.setOnClickListener(new PromptClickListener(this));
    }
}
