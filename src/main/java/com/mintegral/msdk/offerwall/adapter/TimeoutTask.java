/*
 * Runs on the main looper 90 s after load starts TtcTask, unless TtcTask removes it first. If
 * TtcTask has not yet set ttcExcIdsSuccess, this task sets ttcExcIdsTimeout and sends message 2.
 * MessageHandler then requests ads with whatever ttc and exclude ids are present, and TtcTask,
 * seeing the timeout flag, no longer sends its own message 1.
 */
package com.mintegral.msdk.offerwall.adapter;

import com.mintegral.msdk.base.utils.i;

public final class TimeoutTask implements Runnable {
    final OfferWallAdapter adapter;

    public TimeoutTask(OfferWallAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        try {
            i.b("OfferWallAdapter", "=====超时task 开始执行 mTtcIds:" + this.adapter.ttcIds
                    + "  mExcludes:" + this.adapter.excludeIds);
            // The success check prevents a second requestAds when TtcTask has already sent message
            // 1.
            if (this.adapter.ttcExcIdsSuccess) {
                i.b("OfferWallAdapter", "超时task 已经成功获取ttcid excludeids mIsGetTtcExcIdsTimeout:"
                        + this.adapter.ttcExcIdsTimeout
                        + " mIsGetTtcExcIdsSuccess:"
                        + this.adapter.ttcExcIdsSuccess + "超时task不做处理");
            } else {
                i.b("OfferWallAdapter", "获取ttcid excludeids超时 mIsGetTtcExcIdsTimeout:"
                        + this.adapter.ttcExcIdsTimeout
                        + " mIsGetTtcExcIdsSuccess:"
                        + this.adapter.ttcExcIdsSuccess);
                this.adapter.ttcExcIdsTimeout = true;
                if (this.adapter.handler != null) {
                    this.adapter.handler.sendEmptyMessage(2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
