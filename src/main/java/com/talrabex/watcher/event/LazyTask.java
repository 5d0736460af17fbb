/*
 * Uploads lazy-priority events. computeDelay returns -1 when nothing is pending, 5000 ms when the
 * backlog exceeds the configured maximum cache size, 0 once the lazy interval has passed since the
 * last stamped time, and -1 otherwise. That stamp lives in the environment's preferences and is
 * refreshed after each success. run fills a batch with lazy records first and tops it up with
 * common ones.
 */
package com.talrabex.watcher.event;

import android.content.Context;

import com.calleto.android.DebugLog;

import java.util.List;

import org.json.JSONObject;

import unnamed.EventQueue;
import unnamed.UploadSettings;
import unnamed.StatRecord;
import unnamed.TaskQueue;

class LazyTask extends BaseTask {
    LazyTask(Context context, EventManager manager) {
        super(context, manager);
    }

    @Override
    long computeDelay() {
        long delay = -1;

        int size = getPendingCount();

        if (size <= 0) {
            DebugLog.log(EventQueue.TAG, "[惰性任务:无数据]");
            return delay;
        }

        UploadSettings cache = getCache();
        int maxCacheSize = cache.getMaxCacheSize();
        long interval = cache.getLazyIntervalMillis();

        // The comparison is strict: with maxCacheSize 100, 101 pending records give 5000, while
        // exactly 100 fall through to the interval check.
        if (maxCacheSize < size) {
            delay = 5000;
            DebugLog.log(EventQueue.TAG, "[惰性任务:数据积压", size + "", "大于最大缓存配置" + maxCacheSize + "]");
            DebugLog.log(EventQueue.TAG, "[惰性任务:准备就绪]");
            return delay;
        }
        // Otherwise send only once the interval since the last lazy send has elapsed
        long now = System.currentTimeMillis();
        // A missing stamp reads as 0. Storing now makes the first check see no elapsed time, so a
        // fresh start waits out a full interval.
        long lastHandleTime = config.getPreferences().getLong("last_lazy_task_active_time", 0);
        if (lastHandleTime == 0) {
            config.getPreferences().edit().putLong("last_lazy_task_active_time", now).commit();
            lastHandleTime = now;
        }

        // abs means a clock set backwards still counts as elapsed time. For example, with an
        // interval of 3600000, a stamp 4000000 ms in the past or in the future both give a dt of
        // 4000000 and return 0.
        long dt = Math.abs(now - lastHandleTime);
        if (dt > interval) {
            DebugLog.log(EventQueue.TAG, "[惰性任务:准备就绪]");
            return 0;
        } else {
            DebugLog.log(EventQueue.TAG, "[惰性任务:数据量和时间都未满足发送条件]");
        }
        return delay;
    }

    @Override
    public void onSuccess(List<StatRecord> list) {
        super.onSuccess(list);
        // The stamp is written only after a success, so a failed upload does not restart the
        // interval.
        config.getPreferences().edit().putLong("last_lazy_task_active_time", System.currentTimeMillis()).commit();
    }

    @Override
    void saveData(JSONObject data) {
        DebugLog.log(EventQueue.TAG, "[惰性任务:保存数据]");
        getStore().addTask(Priority2.lazy, data);
    }

    public boolean run() {
        if (!isReady()) {
            DebugLog.log(EventQueue.TAG, "[惰性任务:未就绪]");
            return false;
        }
        if (isRunning()) {
            DebugLog.log(EventQueue.TAG, "[惰性任务:重复启动，忽略]");
            return false;
        }
        UploadSettings cache = getCache();
        TaskQueue store = getStore();
        int batchSize = cache.getBatchSize();
        DebugLog.log(EventQueue.TAG, "");
        List<StatRecord> list = store.getTasks(Priority2.lazy, batchSize);
        // For example, a batchSize of 50 with 20 lazy records fetches up to 30 common records to
        // fill the batch.
        if (list.size() < batchSize) {
            list.addAll(store.getTasks(Priority2.common, batchSize - list.size()));
        }
        DebugLog.log(EventQueue.TAG, "发送：惰性数据");
        send(list);
        return true;
    }

    @Override
    int getPendingCount() {
        return getStore().sizeOf(Priority2.lazy);
    }
}
