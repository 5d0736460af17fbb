/*
 * Shared base for the three upload tasks: it holds the event manager, the environment taken from
 * the EventQueue singleton, and an uploader that reports back to this object. Subclasses decide
 * when to send through computeDelay and what to send through run, and then hand a batch to send.
 * The uploader's onSuccess or onFailure passes the records back to the manager and clears both
 * flags, so the task can be scheduled again.
 */
package com.talrabex.watcher.event;

import android.content.Context;

import com.calleto.android.DebugLog;

import java.util.List;

import org.json.JSONObject;

import unnamed.AppEnvironment;
import unnamed.UploadSettings;
import unnamed.EventQueue;
import unnamed.EventUploader;
import unnamed.StatRecord;
import unnamed.TaskQueue;
import unnamed.UploadResultListener;

abstract class BaseTask implements UploadResultListener {

    /**
     * ready marks a task the scheduler may run, and running marks an upload in flight; each
     * subclass's run refuses to start while running is set.
     */
    boolean ready = false;
    boolean running = false;

    Context context;
    EventManager manager;
    AppEnvironment config;

    private EventUploader sender;
    private UploadSettings cache;
    private TaskQueue store;

    BaseTask(Context context, EventManager manager) {
        this.context = context;
        this.manager = manager;
        this.config = EventQueue.getInstance().getEnvironment();
        sender = new EventUploader(this);
    }

    /**
     * Fetched on first use and then kept for the life of this task.
     */
    UploadSettings getCache() {
        if (cache == null) {
            cache = config.getUploadSettings();
        }
        return cache;
    }

    abstract long computeDelay();

    @Override
    public void onSuccess(List<StatRecord> list) {
        DebugLog.log(EventQueue.TAG, "onSucess()");
        manager.storeEvents(list);
        manager.flushStrategy();
        ready = false;
        running = false;
        manager.onNetworkResult(true);
    }

    @Override
    public void onFailure(List<StatRecord> list, String error) {
        DebugLog.log(EventQueue.TAG, "onFailure():" + error);
        manager.saveEvents(list);
        manager.onEmergencyTimeAdded();
        ready = false;
        running = false;
        manager.onNetworkResult(false);
    }

    abstract void saveData(JSONObject data);

    /**
     * Fetched from the manager on first use and then reused for every add, fetch and size query.
     */
    public TaskQueue getStore() {
        if (store == null) {
            store = manager.getDatabase();
        }
        return store;
    }

    abstract int getPendingCount();

    void send(List<StatRecord> list) {
        sender.upload(list);
    }

    /**
     * Clears only ready and leaves running and the uploader untouched, so an upload that has
     * already started is not stopped here.
     */
    public void cancel() {
        if (ready) {
            ready = false;
            DebugLog.log(EventQueue.TAG, "任务取消");
        }
    }

    boolean isRunning() {
        return running;
    }

    boolean isReady() {
        return ready;
    }
}
