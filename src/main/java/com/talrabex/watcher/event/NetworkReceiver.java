/*
 * Reacts to connectivity broadcasts for the event manager. On reconnect it marks the network
 * usable, runs a strategy tick and triggers an upload. On loss it marks the network unusable and
 * cancels whichever of the three task queues exist.
 */
package com.talrabex.watcher.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.calleto.android.DebugLog;
import com.calleto.android.NetworkTypes;

import unnamed.EventQueue;

class NetworkReceiver extends BroadcastReceiver {
    final EventManager manager;

    NetworkReceiver(EventManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Null intents and any broadcast other than a connectivity change are ignored.
        if (intent == null) {
            return;
        }
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            return;
        }
        boolean connected = NetworkTypes.isNetworkAvailable(context);
        if (connected) {
            manager.networkOk = true;
            DebugLog.log(EventQueue.TAG, "[管理器:网络恢复]");
            manager.onStrategyTick();
            manager.triggerUpload();
        } else {
            manager.networkOk = false;
            DebugLog.log(EventQueue.TAG, "[管理器:网络断开]");
            // cancel clears only ready, so later runs are refused, but an upload already started
            // is left to report its own result.
            if (manager.realtimeQueue != null) {
                manager.realtimeQueue.cancel();
            }
            if (manager.commonQueue != null) {
                manager.commonQueue.cancel();
            }
            if (manager.lazyQueue != null) {
                manager.lazyQueue.cancel();
            }
        }
    }
}
