/*
 * Runs on the main looper and turns the adapter's integer messages into actions. Codes 1 and 2
 * both start requestAds, whichever of TtcTask or TimeoutTask sends first. Codes 3 and 4 notify the
 * listener and then the load callback of success or failure. Worker threads such as CacheTask
 * reach the listeners through these messages.
 */
package com.mintegral.msdk.offerwall.adapter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.mintegral.msdk.base.utils.i;

final class MessageHandler extends Handler {
	final OfferWallAdapter adapter;

	MessageHandler(OfferWallAdapter adapter, Looper looper) {
		super(looper);
		this.adapter = adapter;
	}

	// 1: ids collected, 2: id collection timed out, 3: load succeeded, 4: load failed
	@Override
	public final void handleMessage(Message message) {
		try {
			switch (message.what) {
				case 1:
					i.b("OfferWallAdapter", "handler id获取成功 开始load mTtcIds:" + adapter.ttcIds
							+ "  mExcludes:" + adapter.excludeIds);
					adapter.requestAds();
					break;
				case 2:
					i.b("OfferWallAdapter", "handler id获取超时  开始load mTtcIds:" + adapter.ttcIds
							+ "  mExcludes:" + adapter.excludeIds);
					adapter.requestAds();
					break;
				case 3:
					if (adapter.listener != null) {
						i.b("OfferWallAdapter", "handler 数据load成功");
						adapter.listener.a();
					}

					if (adapter.callback != null) {
						adapter.callback.onLoadCompaginSuccess();
					}
					break;
				case 4:
					// A failure message without a String payload is reported with an empty reason
					// rather than null.
					String reason = "";
					if (message.obj != null && message.obj instanceof String) {
						reason = (String) message.obj;
					}

					i.b("OfferWallAdapter", "handler 数据load失败");
					if (adapter.listener != null) {
						adapter.listener.a(reason);
					}

					if (adapter.callback != null) {
						adapter.callback.onLoadCompaginFailed(reason);
					}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
