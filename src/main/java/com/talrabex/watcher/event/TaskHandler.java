/*
 * Serializes the event pipeline onto one looper. Producers post messages, and handleMessage runs
 * each one on the looper thread, so adds, removals and retries against the manager's database
 * happen one at a time. Codes 1–3 store JSON events by priority, 4–8 remove or retry stored
 * records, 9 and 10 drive scheduled and automatic uploads, and 11–14 invoke actions on event
 * objects. The manager is held weakly, so once it is collected every message is dropped.
 */
package com.talrabex.watcher.event;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.calleto.android.DebugLog;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONObject;

import unnamed.TrackingTimer;
import unnamed.StatRecord;
import unnamed.TimedStatEvent;
import unnamed.EventQueue;
import unnamed.AnalyticsEvent;

public class TaskHandler extends Handler {

    /**
     * The reference is weak so that queued or delayed messages do not keep the manager alive.
     */
    private WeakReference<EventManager> managerRef;

    TaskHandler(EventManager manager, Looper looper) {
        super(looper);
        this.managerRef = new WeakReference<>(manager);
    }

    /**
     * Code 10 makes the looper call the manager's autoUpload.
     */
    void postRefresh() {
        Message msg = Message.obtain();
        msg.what = 10;
        sendMessage(msg);
    }

    /**
     * Any pending code 9 is removed before posting, whatever its queueHash, so only the latest
     * delayed run survives. A negative delay is clamped to 0; for example, -200 runs at once.
     */
    void postDelayedRun(int queueHash, long delay) {
        removeMessages(9);
        if (delay < 0) delay = 0;
        Message msg = Message.obtain();
        msg.what = 9;
        msg.arg1 = queueHash;
        sendMessageDelayed(msg, delay);
    }

    /**
     * A null or empty list posts nothing. Otherwise Msg_Retry passes the records to the database's
     * retryAll.
     */
    void postSendList(List<StatRecord> records) {
        if (records == null) return;
        if (records.size() == 0) return;
        Message msg = Message.obtain();
        msg.what = Msg_Retry;
        msg.obj = records;
        sendMessage(msg);
    }

    /**
     * postCommonData, postNowData and postLazyData put the JSON reference itself in obj, and the
     * looper stores it at common, now or lazy priority.
     */
    void postCommonData(JSONObject data) {
        Message msg = Message.obtain();
        msg.what = Msg_Common;
        msg.obj = data;
        sendMessage(msg);
    }

    /**
     * A null or empty list posts nothing. Otherwise Msg_Sent removes these records from the
     * database.
     */
    void postSaveList(List<StatRecord> records) {
        if (records == null) return;
        if (records.size() == 0) return;
        Message msg = Message.obtain();
        msg.what = Msg_Sent;
        msg.obj = records;
        sendMessage(msg);
    }

    void postNowData(JSONObject data) {
        Message msg = Message.obtain();
        msg.what = Msg_Immediately;
        msg.obj = data;
        sendMessage(msg);
    }

    void postLazyData(JSONObject data) {
        Message msg = Message.obtain();
        msg.what = Msg_Lazy;
        msg.obj = data;
        sendMessage(msg);
    }

    /**
     * Codes 9 and 10 are used as literals by postDelayedRun and postRefresh and do not overlap
     * these constants.
     */
    public static final int Msg_Common = 1;
    public static final int Msg_Immediately = 2;
    public static final int Msg_Lazy = 3;
    /**
     * Wht_Remove_ID expects a long under "id" in the message's data bundle, Wht_Remove_ID_S
     * expects a long[] in obj, and Wht_Remove_Single expects one StatRecord in obj.
     */
    public static final int Wht_Remove_ID = 4;
    public static final int Wht_Remove_ID_S = 5;
    public static final int Msg_Sent = 6;
    public static final int Wht_Remove_Single = 7;
    public static final int Msg_Retry = 8;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        DebugLog.log(EventQueue.TAG, "收到消息" + msg.what);
        EventManager manager = managerRef.get();
        // Once the manager has been collected, the message is discarded without any action.
        if (manager == null) return;

        if (msg.what == 10) {
            manager.autoUpload();
            return;
        }

        // arg1 carries the queueHash given to postDelayedRun.
        if (msg.what == 9) {
            manager.onTaskDone(msg.arg1);
            return;
        }

        // Codes 1–3 pass the JSON event to addEvent with the priority that matches the code.
        if (msg.what == Msg_Common) {
            manager.addEvent(Priority2.common, (JSONObject) msg.obj);
            return;
        }

        if (msg.what == Msg_Immediately) {
            manager.addEvent(Priority2.now, (JSONObject) msg.obj);
            return;
        }

        if (msg.what == Msg_Lazy) {
            manager.addEvent(Priority2.lazy, (JSONObject) msg.obj);
            return;
        }

        if (msg.what == Wht_Remove_ID) {
            manager.getDatabase().removeById(msg.getData().getLong("id"));
            return;
        }

        if (msg.what == Msg_Sent) {
            manager.getDatabase().removeAll((List<StatRecord>) msg.obj);
            return;
        }

        if (msg.what == Wht_Remove_Single) {
            manager.getDatabase().removeTask((StatRecord) msg.obj);
            return;
        }

        if (msg.what == Wht_Remove_ID_S) {
            manager.getDatabase().removeByIds((long[]) msg.obj);
            return;
        }

        if (msg.what == Msg_Retry) {
            manager.getDatabase().retryAll((List<StatRecord>) msg.obj);
            return;
        }

        // Any code not matched above falls through and is ignored.
        if (msg.what == 11 || msg.what == 12 || msg.what == 13 || msg.what == 14) {
            dispatchCallback(msg);
            return;
        }
    }

    // Messages 11-14 carry an event object whose matching action is invoked by type
    private void dispatchCallback(Message msg) {
        if (msg == null) return;
        if (msg.obj == null) return;

        // Code 11 calls an instance method on the event itself, while codes 12, 13 and 14 pass it
        // to static methods of its class.
        if (msg.what == 11) {
            // The instanceof checks run in this order and the first match returns, so an object of
            // none of these types is ignored.
            if (msg.obj instanceof AnalyticsEvent) {
                AnalyticsEvent event = (AnalyticsEvent) msg.obj;
                event.send();
                return;
            }
            if (msg.obj instanceof TrackingTimer) {
                TrackingTimer timerEvent = (TrackingTimer) msg.obj;
                timerEvent.resume();
                return;
            }
            if (msg.obj instanceof TimedStatEvent) {
                TimedStatEvent timerEvent = (TimedStatEvent) msg.obj;
                timerEvent.resumeTiming();
                return;
            }
        }

        if (msg.what == 13) {
            if (msg.obj instanceof AnalyticsEvent) {
                AnalyticsEvent event = (AnalyticsEvent) msg.obj;
                AnalyticsEvent.flushImmediately(event);
                return;
            }
            if (msg.obj instanceof TrackingTimer) {
                TrackingTimer timerEvent = (TrackingTimer) msg.obj;
                TrackingTimer.flushImmediately(timerEvent);
                return;
            }
            // For TimedStatEvent, codes 13, 12 and 14 call startNow, startCommon and startLazy
            // respectively.
            if (msg.obj instanceof TimedStatEvent) {
                TimedStatEvent timerEvent = (TimedStatEvent) msg.obj;
                TimedStatEvent.startNow(timerEvent);
                return;
            }
        }

        if (msg.what == 12) {
            if (msg.obj instanceof AnalyticsEvent) {
                AnalyticsEvent event = (AnalyticsEvent) msg.obj;
                AnalyticsEvent.enqueue(event);
                return;
            }
            if (msg.obj instanceof TrackingTimer) {
                TrackingTimer timerEvent = (TrackingTimer) msg.obj;
                TrackingTimer.enqueue(timerEvent);
                return;
            }
            if (msg.obj instanceof TimedStatEvent) {
                TimedStatEvent timerEvent = (TimedStatEvent) msg.obj;
                TimedStatEvent.startCommon(timerEvent);
                return;
            }
        }

        if (msg.what == 14) {
            if (msg.obj instanceof AnalyticsEvent) {
                AnalyticsEvent event = (AnalyticsEvent) msg.obj;
                AnalyticsEvent.dispatch(event);
                return;
            }
            if (msg.obj instanceof TrackingTimer) {
                TrackingTimer timerEvent = (TrackingTimer) msg.obj;
                TrackingTimer.dispatch(timerEvent);
                return;
            }
            if (msg.obj instanceof TimedStatEvent) {
                TimedStatEvent timerEvent = (TimedStatEvent) msg.obj;
                TimedStatEvent.startLazy(timerEvent);
                return;
            }
        }
    }
}
