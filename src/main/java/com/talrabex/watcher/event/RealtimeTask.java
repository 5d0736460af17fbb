/*
 * Uploads realtime events. computeDelay asks for a run after a fixed 5000 ms whenever any are
 * pending, without reading the upload settings, and returns -1 otherwise. run mirrors the common
 * task with the priorities swapped: realtime records fill the batch first and common ones fill the
 * rest.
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

class RealtimeTask extends BaseTask {
    RealtimeTask(Context context, EventManager manager) {
        super(context, manager);
    }

    @Override
    public long computeDelay() {

        int storeCount = getPendingCount();
        if (storeCount <= 0) {
            DebugLog.log(EventQueue.TAG, "[实时任务:无数据]");
            return -1;
        }
        long delay = 5000;

        DebugLog.log(EventQueue.TAG, "[实时任务:准备就绪]");
        return delay;
    }

    @Override
    void saveData(JSONObject data) {
        DebugLog.log(EventQueue.TAG, "[实时任务:保存数据]");
        getStore().addTask(Priority2.now, data);
    }

    public boolean run() {
        DebugLog.log(EventQueue.TAG, "[实时任务:task]");
        if (!isReady()) {
            DebugLog.log(EventQueue.TAG, "[实时任务:未就绪]");
            return false;
        }
        if (isRunning()) {
            DebugLog.log(EventQueue.TAG, "[实时任务:重复启动，忽略]");
            return false;
        }
        UploadSettings cache = getCache();
        TaskQueue store = getStore();
        int batchSize = cache.getBatchSize();
        List<StatRecord> list = store.getTasks(Priority2.now, batchSize);
        // With no realtime records, this clears ready and skips the send, leaving common records
        // to the common task.
        if (list.size() == 0) {
            ready = false;
            return false;
        }
        // For example, a batchSize of 50 with 12 realtime records asks for up to 38 common ones.
        if (list.size() < batchSize) {
            List<StatRecord> commonTasks = store.getTasks(Priority2.common, batchSize - list.size());
            list.addAll(commonTasks);
            DebugLog.log(EventQueue.TAG, "[实时任务:添加", commonTasks.size() + "条普通事件]");
        }
        DebugLog.log(EventQueue.TAG, "[实时任务:总发送", list.size() + "条]");
        running = true;
        send(list);

        return true;
    }

    @Override
    int getPendingCount() {
        return getStore().sizeOf(Priority2.now);
    }
}
