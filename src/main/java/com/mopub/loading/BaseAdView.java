package com.mopub.loading;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calleto.android.PrefsHelper;

/**
 * The base of the overlays shown around an ad: a container for the ad, a close view and a
 * listener. Each overlay class cycles through its three designs (variant), one per showing.
 */
public class BaseAdView extends FrameLayout {
    public interface Listener {
        void onClose();

        void onRetry();
    }

    protected ViewGroup adViewContainer;
    protected View closeView;
    protected Handler handler;
    protected int variant;
    Listener listener;

    public BaseAdView(@NonNull Context context) {
        super(context);
        initView();
    }

    protected void initView() {
        variant = PrefsHelper.getInstance(getContext()).getInt(getClass().getName(), 0) % 3;
        handler = new Handler();
    }

    public ViewGroup getAdViewContainer() {
        return adViewContainer;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacksAndMessages(null);
        PrefsHelper.getInstance(getContext()).putInt(getClass().getName(), variant + 1);
    }
}
