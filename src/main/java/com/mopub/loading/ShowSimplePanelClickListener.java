/*
 * On any click, makes the owner view's zpdFp4 child visible; nothing here hides it again, so
 * repeated clicks change nothing.
 */
package com.mopub.loading;

import android.view.View;

import com.core.R;

class ShowSimplePanelClickListener implements View.OnClickListener {
    final PromoSimpleView owner;

    ShowSimplePanelClickListener(PromoSimpleView promoSimpleView) {
        this.owner = promoSimpleView;
    }

    @Override
    public void onClick(View view) {
        this.owner.findViewById(R.id.zpdFp4).setVisibility(View.VISIBLE);
    }
}
