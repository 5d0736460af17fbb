package com.bumptech.glide.load.engine.bitmap_recycle;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.load.GlobalIntervalRule;
import com.bumptech.glide.load.MaxCountRule;
import com.bumptech.glide.load.ShowRule;
import com.bumptech.glide.load.X7Jtfr;
import com.bumptech.glide.load.c6lLoD;
import com.bumptech.glide.load.qEe1iZ;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import daily.fitness.body.exercise.R;
import defpackage.NativeAdContainer;
import unnamed.AdAdapter;
import unnamed.AdCallback;
import unnamed.AdInstance;
import unnamed.CounterStore;
import unnamed.NativeAdHelper;
import unnamed.QueuedTask;
import unnamed.RewardedAdListener;
import unnamed.TaskListener;
import work.module.base.BaseMainApp;

/**
 * The source of one ad slot: loads its ads through the mediation (NativeAdHelper), keeps the
 * loaded one until it is shown or expires, applies the slot's frequency rules and tells the
 * slot's listeners what happens.
 */
public class AdSource implements AdCallback, TaskListener {
    public static final String TAG = "AdSource";

    private final AdInstance instance;
    private final ShowRule rules;
    private final List<RewardedAdListener> listeners = new CopyOnWriteArrayList<>();
    private RewardedAdListener listener;
    private WeakReference<ViewGroup> waiting = new WeakReference<>(null);
    private QueuedTask ready;
    private QueuedTask showing;
    private boolean loading;

    public AdSource(AdInstance instance) {
        this.instance = instance;
        instance.setCallback(this);
        ShowRule step = new MaxCountRule(new ShowRule(), instance);
        if (instance.getInterval() > 0) {
            step = new c6lLoD(step, instance, true);
        }
        if (instance.getGlobalInterval() > 0) {
            step = new GlobalIntervalRule(step, instance, false);
        }
        if (instance.getDailyCap() > 0) {
            step = new X7Jtfr(step, instance, true);
        }
        if (instance.getAttempts() > 0) {
            step = new qEe1iZ(step, instance, true);
        }
        rules = step;
    }

    public AdInstance getAdInstance() {
        return instance;
    }

    public void addListener(RewardedAdListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Makes listener the slot's listener, in place of the one set before. */
    public void setListener(RewardedAdListener listener) {
        removeListener(this.listener);
        this.listener = listener;
        addListener(listener);
    }

    public void removeListener(RewardedAdListener listener) {
        listeners.remove(listener);
    }

    public boolean isLoaded() {
        return ready != null && ready.isValid();
    }

    public boolean isShowing() {
        return showing != null;
    }

    /** Loaded, and the frequency rules allow a show now. */
    public boolean isReady() {
        return isLoaded() && rules.allowsShow();
    }

    public void load() {
        if (loading || isLoaded()) {
            return;
        }
        loading = true;
        for (RewardedAdListener listener : listeners) {
            listener.onAdRequest(instance);
        }
        Activity activity = instance.getActivity();
        Context context = activity != null && !activity.isFinishing() ? activity : BaseMainApp.getAppContext();
        NativeAdHelper.sendSdkEvent(context, this, this);
    }

    /** Shows the loaded full-screen ad; false when none is loaded or the rules forbid it. */
    public boolean show() {
        if (instance.getAttempts() > 0) {
            CounterStore.increment(instance.getCode() + qEe1iZ.class.getName());
        }
        if (!isReady()) {
            return false;
        }
        QueuedTask task = take();
        if (!task.getRequest().show()) {
            task.releaseRequest();
            return false;
        }
        recordShow();
        showing = task;
        return true;
    }

    /**
     * Binds the loaded native or banner ad into container; when none is ready, loads one and binds
     * it when it arrives.
     */
    public boolean showIn(ViewGroup container) {
        if (!isReady()) {
            waiting = new WeakReference<>(container);
            load();
            return false;
        }
        QueuedTask task = take();
        container.removeAllViews();
        NativeAdContainer view = (NativeAdContainer) LayoutInflater.from(container.getContext())
                .inflate(R.layout.sjugnn, container, false);
        view.bindAd(task, 0, container, 1, 1);
        recordShow();
        showing = task;
        return true;
    }

    public void hide(ViewGroup container) {
        container.removeAllViews();
        if (showing != null) {
            showing.releaseRequest();
            showing = null;
        }
    }

    private QueuedTask take() {
        QueuedTask task = ready;
        ready = null;
        task.markConsumed();
        return task;
    }

    /** Tells the frequency rules that the slot's ad was shown. */
    private void recordShow() {
        rules.onShown();
        CounterStore.markShown();
        if (instance.getDailyCap() > 0) {
            CounterStore.increment(instance.getCode() + X7Jtfr.class.getName());
        }
    }

    @Override
    public void onResult(AdAdapter ad) {
        loading = false;
        if (ad == null) {
            for (RewardedAdListener listener : listeners) {
                listener.onAdFail("no fill", instance);
            }
            return;
        }
        ad.adInstance = instance;
        QueuedTask task = new QueuedTask(ad, null, ad.unit, null);
        task.setExpiryTime(System.currentTimeMillis() + instance.getTtl());
        task.setListener(this);
        ready = task;
        for (RewardedAdListener listener : listeners) {
            listener.onAdFinish(true, instance, task);
        }
        ViewGroup container = waiting.get();
        waiting = new WeakReference<>(null);
        if (container != null && container.isAttachedToWindow()) {
            showIn(container);
        }
    }

    @Override
    public void onShown(AdAdapter ad) {
        for (RewardedAdListener listener : listeners) {
            listener.onAdShow(instance, showing);
        }
    }

    @Override
    public void onClicked(AdAdapter ad) {
        for (RewardedAdListener listener : listeners) {
            listener.onAdClick(instance, showing);
        }
    }

    @Override
    public void onRewarded(AdAdapter ad) {
        for (RewardedAdListener listener : listeners) {
            listener.onRewarded(instance, showing);
        }
    }

    @Override
    public void onClosed(AdAdapter ad) {
        QueuedTask task = showing;
        showing = null;
        for (RewardedAdListener listener : listeners) {
            listener.onAdClose(instance, task);
        }
        if (task != null) {
            task.complete();
        }
    }

    /** Loads again (when no ad is loaded or loading). */
    public void retry() {
        load();
    }

    /** A shown ad is used up: the next one is loaded. */
    @Override
    public void onComplete(QueuedTask task) {
        load();
    }

    @Override
    public void onCancel(QueuedTask task) {
    }
}
