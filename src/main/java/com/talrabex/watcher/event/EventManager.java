/*
 * Routes analytics events into three priority queues (realtime, common, lazy) and decides which
 * queue uploads next. dispatch classifies an event, filters it and posts its JSON to a worker
 * handler. addEvent saves JSON into the matching queue and requests an upload pass. autoUpload
 * does nothing without network or while any queue is running. Otherwise it picks the
 * highest-priority queue with data, cancels the others, marks the winner ready and posts a delayed
 * run keyed by its hashCode. onTaskDone then lets that queue continue, or else requests a new
 * pass.
 */
package com.talrabex.watcher.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.calleto.android.DebugLog;
import com.calleto.android.NetworkTypes;

import java.util.List;

import org.json.JSONObject;

import unnamed.AttributionEvent;
import unnamed.EventQueue;
import unnamed.PriorityProvider;
import unnamed.EventFilter;
import unnamed.PermissionUtil;
import unnamed.PriorityPolicy;
import unnamed.UploadStrategy;
import unnamed.StatRecord;
import unnamed.TaskQueue;

public class EventManager {
    /**
     * Created by getInstance(Context). getInstance() returns null until that has run.
     */
    private static EventManager instance;

    private UploadStrategy strategy;
    private PriorityProvider classifier;
    private EventFilter eventFilter;
    private TaskQueue database;
    private TaskHandler workHandler;
    private Context appContext;
    /**
     * Set once in the constructor and passed on when the database is first created.
     */
    private boolean processMatched = false;

    RealtimeTask realtimeQueue;
    NormalTask commonQueue;
    LazyTask lazyQueue;

    /**
     * Starts from the connectivity state at construction; autoUpload skips all work while it is
     * false.
     */
    boolean networkOk;
    private long lastNetworkTime = 0;

    private BroadcastReceiver connectivityReceiver = new NetworkReceiver(this);

    private EventManager(Context context) {
        // Only the application context is kept, so the long-lived singleton holds no Activity.
        this.appContext = context.getApplicationContext();
        // initProcessFlag can throw, which aborts construction before the receiver is registered.
        initProcessFlag();
        networkOk = NetworkTypes.isNetworkAvailable(this.appContext);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered against the application context for the life of the singleton.
        this.appContext.registerReceiver(connectivityReceiver, intentFilter);
    }

    /**
     * Each queue is created on first use and given this manager, so it can report back.
     */
    private RealtimeTask getRealtimeQueue() {
        if (realtimeQueue == null) {
            realtimeQueue = new RealtimeTask(appContext, this);
        }
        return realtimeQueue;
    }

    private LazyTask getLazyQueue() {
        if (lazyQueue == null) {
            lazyQueue = new LazyTask(appContext, this);
        }
        return lazyQueue;
    }

    private TaskHandler createWorkHandler() {
        HandlerThread workerThread = new HandlerThread("com.talrabex.watcher.worker", 1);
        // The thread must be started before getLooper can return its looper.
        workerThread.start();
        return new TaskHandler(this, workerThread.getLooper());
    }

    private PriorityProvider getClassifier() {
        if (this.classifier == null) {
            // The policy from the environment is used when present, and a default PriorityPolicy
            // otherwise.
            this.classifier = EventQueue.getInstance().getEnvironment().getPriorityPolicy();
        }
        if (this.classifier == null) {
            this.classifier = new PriorityPolicy();
        }
        return this.classifier;
    }

    /**
     * An empty name matches only the main process. A name starting with ":" is appended after the
     * package name. For example, package "com.app" with ":db" is checked against "com.app:db".
     * Without a match, processMatched stays false.
     */
    private void initProcessFlag() {
        String dbProcessName = EventQueue.getInstance().getEnvironment().getSettings().getDbProcessName();
        boolean isMainProcess = PermissionUtil.isMainProcess(appContext);
        if (TextUtils.isEmpty(dbProcessName)) {
            this.processMatched = isMainProcess;
        } else if (dbProcessName.startsWith(":")) {
            if (PermissionUtil.isCurrentProcess(appContext, appContext.getPackageName() + dbProcessName)) {
                this.processMatched = true;
            }
        } else {
            // A non-empty name without a leading colon is a configuration error and aborts
            // construction.
            throw new UnsupportedOperationException("json配置文件中up_db_data_process进程名" + dbProcessName + "要以:开头");
        }
    }

    public static EventManager getInstance() {
        return instance;
    }

    public static EventManager getInstance(Context context) {
        // Only the first call's context is used; later contexts are ignored once the instance
        // exists.
        if (instance == null) {
            synchronized (EventManager.class) {
                if (instance == null) {
                    instance = new EventManager(context);
                }
            }
        }
        return instance;
    }

    private UploadStrategy getStrategy() {
        if (strategy == null) {
            // The strategy may stay null, so every caller checks it before use.
            this.strategy = EventQueue.getInstance().getEnvironment().getUploadStrategy();
        }
        return strategy;
    }

    private NormalTask getCommonQueue() {
        if (commonQueue == null) {
            commonQueue = new NormalTask(appContext, this);
        }
        return commonQueue;
    }

    private EventFilter getEventFilter() {
        if (eventFilter == null) {
            eventFilter = EventQueue.getInstance().getEnvironment().getEventFilter();
        }
        return eventFilter;
    }

    private boolean accepts(AttributionEvent event) {
        if (event == null) {
            return false;
        }
        if (eventFilter == null) {
            // The filter lookup is retried on every call while it is still null. With no filter,
            // every non-null event is accepted.
            getEventFilter();
        }
        if (eventFilter == null) {
            return true;
        } else {
            return eventFilter.accept(event);
        }
    }

    void onEmergencyTimeAdded() {
        DebugLog.d(EventQueue.DEBUG, "[管理器:应急时间增加]");
        if (getStrategy() != null) getStrategy().addEmergencyTime();
    }

    /**
     * queueHash is the hashCode of the queue that finished. If that queue still has pending data it
     * continues; otherwise a new upload pass is requested.
     */
    void onTaskDone(int queueHash) {
        DebugLog.d(EventQueue.DEBUG, "[管理器:onNext]");
        // Queues are tried in order realtime, lazy, common. Each getter creates its queue if it
        // does not exist yet, even one that never held data.
        if (getRealtimeQueue().hashCode() == queueHash && getRealtimeQueue().run()) {
            return;
        }
        if (getLazyQueue().hashCode() == queueHash && getLazyQueue().run()) {
            return;
        }
        if (getCommonQueue().hashCode() == queueHash && getCommonQueue().run()) {
            return;
        }
        triggerUpload();
    }

    void addEvent(Priority2 priority, JSONObject data) {
        if (data == null) {
            return;
        } else if (priority == Priority2.now) {
            getRealtimeQueue().saveData(data);
        } else if (priority == Priority2.lazy) {
            getLazyQueue().saveData(data);
        } else {
            getCommonQueue().saveData(data);
        }
        // Saving is always followed by an upload request, so new data is considered without
        // waiting for another trigger.
        triggerUpload();
    }

    void saveEvents(List<StatRecord> events) {
        // saveEvents posts the list to the worker as a send, while storeEvents posts it as a save.
        getWorkHandler().postSendList(events);
    }

    public void dispatch(AttributionEvent event) {
        if (event == null) {
            return;
        }
        Priority2 priority = getClassifier().getPriority(event);
        if (priority == Priority2.now) {
            // 实时事件
            addRealtimeEvent(event);
        } else if (priority == Priority2.common) {
            // 通用事件
            addCommonEvent(event);
        } else if (priority == Priority2.lazy) {
            // 惰性事件
            addLazyEvent(event);
        } else {
            // A null or unknown priority is treated as common.
            addCommonEvent(event);
        }
    }

    void onNetworkResult(boolean success) {
        DebugLog.d(EventQueue.DEBUG, "[管理器:网络任务完成]");
        if (success) {
            // The time is recorded only on success, but a new upload pass is requested either way.
            lastNetworkTime = System.currentTimeMillis();
        }
        triggerUpload();
    }

    public TaskHandler getWorkHandler() {
        if (workHandler == null) {
            workHandler = createWorkHandler();
        }
        return workHandler;
    }

    void storeEvents(List<StatRecord> events) {
        getWorkHandler().postSaveList(events);
    }

    public void addCommonEvent(AttributionEvent event) {
        if (!accepts(event)) {
            return;
        }
        getWorkHandler().postCommonData(event.toJson());
    }

    void flushStrategy() {
        if (getStrategy() != null) getStrategy().flush();
    }

    public void triggerUpload() {
        DebugLog.d(EventQueue.DEBUG, "");
        getWorkHandler().postRefresh();
    }

    public void addLazyEvent(AttributionEvent event) {
        if (!accepts(event)) {
            return;
        }
        getWorkHandler().postLazyData(event.toJson());
    }

    void onStrategyTick() {
        if (getStrategy() != null) getStrategy().tick();
    }

    public TaskQueue getDatabase() {
        if (database == null) {
            // Built with processMatched, which the constructor has already set.
            database = TaskQueue.getInstance(appContext, processMatched);
        }
        return database;
    }

    public void addRealtimeEvent(AttributionEvent event) {
        if (!accepts(event)) {
            return;
        }
        getWorkHandler().postNowData(event.toJson());
    }

    void autoUpload() {
        DebugLog.d(EventQueue.DEBUG, "");

        // 无网络时不尝试上报
        if (!networkOk) {
            DebugLog.d(EventQueue.DEBUG, "auto：[管理器:网络错误，取消]");
            return;
        }

        // 优先级：实时 > 普通 > 惰性
        RealtimeTask realtime = getRealtimeQueue();
        // Stays realtime unless common or lazy is chosen below.
        BaseTask selectedQueue = realtime;

        // 任一队列正在上报时不再调度
        if (!realtime.isRunning()) {
            NormalTask common = getCommonQueue();
            if (!common.isRunning()) {
                LazyTask lazy = getLazyQueue();
                if (!lazy.isRunning()) {
                    // A realtime queue already marked ready has a run pending, so this pass posts
                    // nothing.
                    if (realtime.isReady()) {
                        DebugLog.d(EventQueue.DEBUG, "auto：[管理器:实时任务准备中，忽略]");
                        return;
                    }

                    // 检查实时事件
                    long delay = realtime.computeDelay();
                    // A negative delay means the queue has nothing to send. For example, realtime
                    // -1 and common 3000 select common; lazy and realtime are cancelled and common
                    // runs after 3000 ms plus the extra delay.
                    if (delay >= 0) {
                        DebugLog.d(EventQueue.DEBUG, "auto：[管理器:实时事件可发送]");
                        common.cancel();
                        lazy.cancel();
                        realtime.ready = true;
                    } else {
                        delay = common.computeDelay();
                        if (delay >= 0) {
                            DebugLog.d(EventQueue.DEBUG, "auto：[管理器:普通事件可发送]");
                            if (common.isReady()) {
                                DebugLog.d(EventQueue.DEBUG, "auto：[管理器:普通任务准备中，忽略]");
                                return;
                            }
                            lazy.cancel();
                            realtime.cancel();
                            common.ready = true;
                            selectedQueue = common;
                        } else {
                            delay = lazy.computeDelay();
                            if (delay >= 0) {
                                DebugLog.d(EventQueue.DEBUG, "auto：[管理器:惰性事件可发送]");
                                if (lazy.isReady()) {
                                    DebugLog.d(EventQueue.DEBUG, "auto：[管理器:惰性任务准备中，忽略]");
                                    return;
                                }
                                common.cancel();
                                realtime.cancel();
                                lazy.ready = true;
                                selectedQueue = lazy;
                            }
                        }
                    }

                    // Still negative only when all three queues reported no data.
                    if (delay < 0) {
                        DebugLog.d(EventQueue.DEBUG, "auto：[管理器:全部无数据，忽略]");
                        return;
                    }

                    // 加上策略给出的额外等待时间
                    long strategyDelay = (getStrategy() != null) ? getStrategy().getExtraDelay() : 0;
                    delay = delay + strategyDelay;

                    // 发送延迟任务
                    getWorkHandler().postDelayedRun(selectedQueue.hashCode(), delay);
                    return;
                }
            }
        }
        // Reached when any of the three queues is already running.
        DebugLog.d(EventQueue.DEBUG, "auto：[管理器:任务繁忙，忽略]");
    }
}
