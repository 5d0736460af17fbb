/*
 * A one-shot layout listener: when the container's image view lays out, Glide loads the campaign's
 * image URL as a bitmap into an MtgIconTarget, and the listener removes itself so only one load
 * starts. Waiting for layout lets the target size the view from a measured width.
 */
package defpackage;

import android.view.View;

import com.mintegral.msdk.out.Campaign;

class MtgIconLayoutListener implements View.OnLayoutChangeListener {
    final MtgNativeBinder binder;
    final Campaign campaign;

    MtgIconLayoutListener(MtgNativeBinder binder, Campaign campaign) {
        this.binder = binder;
        this.campaign = campaign;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        com.bumptech.glide.Glide.with(binder.container.getContext()).load(campaign.getImageUrl()).asBitmap().into(new MtgIconTarget(MtgIconLayoutListener.this));
        binder.container.imageView.removeOnLayoutChangeListener(MtgIconLayoutListener.this);
    }
}
