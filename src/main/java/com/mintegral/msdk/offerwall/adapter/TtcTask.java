/*
 * Runs on a worker thread started by load and gathers the two id lists for the next request:
 * ttcIds from the database dao d for the unit id, and excludeIds from
 * OfferWallAdapter.buildExcludes. If TimeoutTask has not fired yet, it cancels the pending
 * timeout, marks success and sends message 1 so that MessageHandler calls requestAds. If the
 * timeout has already fired, the ids are stored but no message is sent, because message 2 has
 * already started the request.
 */
package com.mintegral.msdk.offerwall.adapter;

import com.mintegral.msdk.base.b.d;
import com.mintegral.msdk.base.utils.i;

public final class TtcTask implements Runnable {
    final OfferWallAdapter adapter;

    public TtcTask(OfferWallAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        try {
            i.b("OfferWallAdapter", "=====getTtcRunnable 开始获取 mTtcIds:" + this.adapter.ttcIds
                    + "  mExcludes:" + this.adapter.excludeIds);
            if (this.adapter.context != null) {
                com.mintegral.msdk.base.b.i dbHelper = com.mintegral.msdk.base.b.i.a(this.adapter.context);
                if (dbHelper != null) {
                    d ttcDao = d.a(dbHelper);
                    // c() is called on the dao before a(unitId) reads the ids; a missing context
                    // or helper leaves ttcIds unchanged.
                    ttcDao.c();
                    this.adapter.ttcIds = ttcDao.a(this.adapter.unitId);
                }
            }

            // buildExcludes runs even without a context and returns "" on failure.
            this.adapter.excludeIds = this.adapter.buildExcludes();
            i.b("OfferWallAdapter", "=====getTtcRunnable 获取完毕 mTtcIds:" + this.adapter.ttcIds
                    + "  mExcludes:" + this.adapter.excludeIds);
            if (this.adapter.ttcExcIdsTimeout) {
                i.b("OfferWallAdapter", "=====getTtcRunnable 获取ttcid和excludeids超时 mIsGetTtcExcIdsTimeout：" + this.adapter.ttcExcIdsTimeout + " mIsGetTtcExcIdsSuccess:" + this.adapter.ttcExcIdsSuccess);
            } else {
                i.b("OfferWallAdapter", "=====getTtcRunnable 获取ttcid和excludeids没有超时 mIsGetTtcExcIdsTimeout:" + this.adapter.ttcExcIdsTimeout + " mIsGetTtcExcIdsSuccess:" + this.adapter.ttcExcIdsSuccess);
                if (this.adapter.timeoutTask != null) {
                    i.b("OfferWallAdapter", "=====getTtcRunnable 删除 获取ttcid的超时任务");
                    // Removing the pending timeout keeps TimeoutTask from sending a second request
                    // message.
                    this.adapter.handler.removeCallbacks(this.adapter.timeoutTask);
                }

                // The success flag is set before the message is sent, so a TimeoutTask that still
                // runs sees it and does nothing.
                this.adapter.ttcExcIdsSuccess = true;
                i.b("OfferWallAdapter", "=====getTtcRunnable 给handler发送消息 mTtcIds:" + this.adapter.ttcIds
                        + "  mExcludes:" + this.adapter.excludeIds);
                if (this.adapter.handler != null) {
                    this.adapter.handler.sendEmptyMessage(1);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
