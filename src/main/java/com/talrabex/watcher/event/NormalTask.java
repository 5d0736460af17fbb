/*
 * Uploads common-priority events. computeDelay returns the Wi-Fi delay or the default delay from
 * the upload settings, cuts it to 5000 ms once the pending count exceeds the minimum send count,
 * and returns -1 when nothing is pending. run takes a batch of common records, tops it up with
 * realtime ones, sets running and hands the list to the uploader. The uploader's callback clears
 * the flags again.
 */
package com.talrabex.watcher.event;

import android.content.Context;

import com.calleto.android.DebugLog;
import com.calleto.android.NetworkTypes;

import java.util.List;

import org.json.JSONObject;

import unnamed.EventQueue;
import unnamed.UploadSettings;
import unnamed.StatRecord;
import unnamed.TaskQueue;

class NormalTask extends BaseTask {

    NormalTask(Context context, EventManager manager) {
        super(context, manager);
    }

    @Override
    public long computeDelay() {

        int storeCount = getPendingCount();
        if (storeCount <= 0) {
            DebugLog.log(EventQueue.TAG, "[普通任务:无数据]");
            return -1;
        }
        UploadSettings cache = getCache();

        long delay;
        if (NetworkTypes.isWifi(context)) {
            delay = getCache().getWifiDelay();
        } else {
            delay = cache.getDefaultDelay();
        }

        // Too many pending events: send soon regardless of network type
        if (cache.getMinSendCount() < storeCount) {
            // For example, a minSendCount of 30 with 31 pending gives 5000, while 30 pending keep
            // the network-based delay.
            delay = 5000;
        }

        DebugLog.log(EventQueue.TAG, "[普通任务:准备就绪]");
        return delay;
    }

    @Override
    void saveData(JSONObject data) {
        DebugLog.log(EventQueue.TAG, "[普通任务:保存数据]");
        getStore().addTask(Priority2.common, data);
    }

    public boolean run() {
        DebugLog.log(EventQueue.TAG, "[普通任务:task]");
        if (!isReady()) {
            DebugLog.log(EventQueue.TAG, "[普通任务:未就绪]");
            return false;
        }
        if (isRunning()) {
            DebugLog.log(EventQueue.TAG, "[普通任务:重复启动，忽略]");
            return false;
        }
        UploadSettings cache = getCache();
        TaskQueue store = getStore();
        int batchSize = cache.getBatchSize();
        List<StatRecord> list = store.getTasks(Priority2.common, batchSize);
        // An empty common queue clears ready and sends nothing, so realtime records are never sent
        // on their own by this task.
        if (list.size() == 0) {
            DebugLog.log(EventQueue.TAG, "[普通任务:无数据，发送取消]");
            ready = false;
            return false;
        }
        // For example, a batchSize of 50 with 35 common records asks for up to 15 realtime ones.
        if (list.size() < batchSize) {
            List<StatRecord> realtimeTasks = store.getTasks(Priority2.now, batchSize - list.size());
            list.addAll(realtimeTasks);
            DebugLog.log(EventQueue.TAG, "[普通任务:添加", realtimeTasks.size() + "条实时事件]");
        }
        DebugLog.log(EventQueue.TAG, "[普通任务:总发送", list.size() + "条]");
        // running is set before send, so a second run during the upload returns false until
        // onSuccess or onFailure clears it.
        running = true;
        send(list);

        return true;
    }

    @Override
    int getPendingCount() {
        return getStore().sizeOf(Priority2.common);
    }
}
