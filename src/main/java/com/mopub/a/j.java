/*
 * Base FrameLayout for all overlays. It rotates a layout variant of 0, 1 or 2 across showings by
 * keeping a per-class counter in preferences. It also owns the Handler, close view and ad
 * container that subclasses use. The constructor calls initView, so subclass fields that have
 * initializers are assigned only after their initView override has returned.
 */
package com.mopub.a;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calleto.android.PrefsHelper;

public class j extends FrameLayout {
    private int shownCount;
    protected Handler handler;
    protected View closeView;
    protected final int firstVariant = 0;
    protected final int secondVariant = 1;
    protected final int thirdVariant = 2;
    public int variant = firstVariant;

    protected ViewGroup adViewContainer;

    protected OverlayListener listener;

    public j(@NonNull Context context) {
        super(context);
        // Holds -1 until loadVariant reads the stored count.
        shownCount = -1;
        initView();
    }


    // the stored count per class picks one of the three layout variants
    private void loadVariant() {
        // A stored 2 gives variant 2, and a stored 3 or more wraps to 0. Detaching stores the
        // count plus one, so successive showings of one class cycle 0, 1, 2, 0.
        shownCount = PrefsHelper.getInstance(getContext()).getInt(variantKey(), 0);
        if (shownCount>=3){
            shownCount =0;
        }
        variant = shownCount;
    }

    protected void initView() {
        loadVariant();
        // Subclasses must call super.initView before they use handler or variant.
        handler = new Handler();
    }

    public ViewGroup getAdViewContainer() {
        return this.adViewContainer;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        shownCount++;
        // Drops every pending task on this handler, including the close-view task and subclass
        // tasks, so none of them run after detach.
        handler.removeCallbacksAndMessages(null);
        PrefsHelper.getInstance(this.getContext()).putInt(variantKey(), shownCount);
    }

    public void setCloseViewVisible(long delay) {
        // Depends on the handler from initView. The posted task is dropped if the view detaches
        // before delay milliseconds pass.
        handler.postDelayed(new ShowCloseViewRunnable(this),delay);
    }

    public void setListener(OverlayListener listener) {
        this.listener = listener;
    }

    protected String variantKey(){
        // The fully qualified class name is the preference key, so each subclass keeps its own
        // count.
        return getClass().getName();
    }
}
