/*
 * Acts only when an animation ends. At that point it sets the activity's progress ring to the
 * percentage computed for the current step objective, using the activity's static accessors.
 */
package work.module.feetstep;

import android.animation.Animator;

import work.module.surface.RoundProgressBar;

/**
 * 进度动画监听器
 * 动画结束后按步数目标刷新进度环
 */

public final class ProgressAnimListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        RoundProgressBar progressBar = CountFootStepActivity.getProgressRing(this.activity);
        // The ring is looked up again on each end callback and skipped when the accessor gives
        // null.
        if (progressBar != null) {
            progressBar.setProgress(CountFootStepActivity.calcPercentFor(activity, CountFootStepActivity.getStepObjective(activity)));
        }

    }

    ProgressAnimListener(CountFootStepActivity activity) {
        this.activity = activity;
    }

    final CountFootStepActivity activity;
}
