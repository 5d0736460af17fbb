/*
 * Ties an icon's visibility to its ProgressAnimator's animation. The target view is shown when
 * that animation starts and set GONE when it ends. As a result, each icon that ViewCyclerTask
 * reveals disappears again once its animation completes.
 */
package com.mopub.loading;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class ViewFadeListener extends AnimatorListenerAdapter {

    final ViewCyclerTask cyclerTask;

    final ProgressAnimator progressAnimator;

    ViewFadeListener(ViewCyclerTask viewCyclerTask, ProgressAnimator progressAnimator) {
        this.cyclerTask = viewCyclerTask;
        this.progressAnimator = progressAnimator;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        this.progressAnimator.targetView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        this.progressAnimator.targetView.setVisibility(View.GONE);
    }
}
