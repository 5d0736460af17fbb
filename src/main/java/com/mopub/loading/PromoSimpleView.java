/*
 * Simple ad view that inflates one of three layouts chosen by variant: 1, 2, or any other value.
 * It wires click handlers onto a show-panel view, a hide-and-notify view, a toggle view and the
 * close view. It then records the ad container for the base view.
 */
package com.mopub.loading;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;

import com.core.R;

public class PromoSimpleView extends BaseAdView {


    public PromoSimpleView(@NonNull Context context) {
        super(context);
    }

    private void bindClickListeners() {
        findViewById(R.id.W71OPo).setOnClickListener(new ShowSimplePanelClickListener(this));
        findViewById(R.id.zpdFp4).setOnClickListener(new HideAndNotifyClickListener(this));
        findViewById(R.id.edPfNF).setOnClickListener(new ToggleViewClickListener(this));

        closeView = findViewById(R.id.zk1Pd);
        closeView.setOnClickListener(new ButtonClickListener(this));

        adViewContainer = findViewById(R.id.X7Jtfr);
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding must follow this addView, because each id is looked up in the inflated layout;
        // every variant layout needs all five ids.
        addView(LayoutInflater.from(getContext()).inflate(loadVariant(), this, false));
        bindClickListeners();
    }

    protected int loadVariant() {
        switch (variant) {
            case 1:
                return R.layout.ofw6j5;
            case 2:
                return R.layout.bmikta;
            default:
                return R.layout.giiaxw;
        }
    }
}
