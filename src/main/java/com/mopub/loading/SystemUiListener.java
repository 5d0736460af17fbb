/*
 * Relays system UI visibility changes for AdActivityController's activity. It passes true to
 * ScreenUtils.setSystemBarsVisible only when the reported flags are 0, and false for any other
 * flags.
 */
package com.mopub.loading;

import android.view.View;

import com.mopub.mobileads.ScreenUtils;

//系统UI状态改变监听
class SystemUiListener implements View.OnSystemUiVisibilityChangeListener {
    final AdActivityController owner;

    SystemUiListener(AdActivityController adActivityController) {
        this.owner = adActivityController;
    }

    //系统UI状态变更
    @Override
    public void onSystemUiVisibilityChange(int i) {
        ScreenUtils.setSystemBarsVisible(this.owner.activity, i == 0);
    }

}
