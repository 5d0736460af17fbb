/*
 * Click listener for the AppLovin call-to-action view: every click is forwarded to the listener
 * that was given to showAppLovinNativeAd.
 */
package defpackage;

import android.view.View;

import unnamed.AppLovinNativeData;

class CtaClickListener implements View.OnClickListener {
    final AppLovinAdRenderer renderer;
    final AppLovinNativeData listener;

    CtaClickListener(AppLovinAdRenderer renderer, AppLovinNativeData listener) {
        this.renderer = renderer;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.listener.onCtaClicked();
    }
}
