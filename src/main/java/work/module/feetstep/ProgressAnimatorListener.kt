/*
 * Feeds each animated value of a ValueAnimator into the activity's progress ring. The animator
 * must produce Int values, or the cast fails.
 */
package work.module.feetstep

import android.animation.ValueAnimator

internal class ProgressAnimatorListener(
        private val activity: CountFootStepActivity
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val progress = animation.animatedValue as Int
        activity.progressRing?.setProgress(progress)  // 动画过程中更改圆环控件的显示
    }
}
