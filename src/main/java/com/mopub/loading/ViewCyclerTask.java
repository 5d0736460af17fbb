/*
 * Self-repeating task that, while the PromoRewardView's ready flag is set, shows one icon from its
 * list each second and plays a ProgressAnimator on it. ViewFadeListener hides the icon again when
 * that animation ends.
 */
package com.mopub.loading;

import android.view.View;

class ViewCyclerTask implements Runnable {

    final PromoRewardView promoRewardView;

    ViewCyclerTask(PromoRewardView promoRewardView) {
        this.promoRewardView = promoRewardView;
    }

    @Override
    public void run() {
        if (this.promoRewardView.ready.get()) {
            // The task reschedules itself first and only while ready is true, so clearing the flag
            // stops the loop at the next tick.
            this.promoRewardView.handler.postDelayed(this, 1000);
            // getAndAdd moves through the list in turn. With three icons the counts 0, 1, 2, 3
            // pick indexes 0, 1, 2, 0.
            int index = this.promoRewardView.clickCount.getAndAdd(1) % this.promoRewardView.iconList.size();
            View view = (View) this.promoRewardView.iconList.get(index);
            view.setVisibility(View.VISIBLE);
            ProgressAnimator progressAnimator = new ProgressAnimator(this.promoRewardView, view, index);
            progressAnimator.animatorSet.start();
            progressAnimator.animatorSet.addListener(new ViewFadeListener(this, progressAnimator));
        }
    }
}
