/*
 * Receives the result of the request made in OfferWallAdapter.requestAds: the first a override
 * handles a returned CampaignUnit, and the second handles an error code and message. On success it
 * saves a session id that v.b accepts into the static field com.mintegral.msdk.offerwall.c.a.a_3,
 * which getSessionId reads for the next request. It then filters the ads through the adapter and
 * hands caching to a CacheTask thread.
 */
package com.mintegral.msdk.offerwall.adapter;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.CampaignUnit;
import com.mintegral.msdk.base.utils.i;
import com.mintegral.msdk.base.utils.m;
import com.mintegral.msdk.base.utils.v;
import com.mintegral.msdk.offerwall.f.b;

import java.util.ArrayList;
import java.util.List;

final class LoadCallback extends b {
	final OfferWallAdapter adapter;

	LoadCallback(OfferWallAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void a(CampaignUnit unit) {
		try {
			i.b("OfferWallAdapter", "onLoadCompaginSuccess 数据刚请求回来");
			String sessionId;
			if (unit != null) {
				sessionId = unit.getSessionId();
				if (v.b(sessionId)) {
					i.b("OfferWallAdapter", "onload sessionId:" + sessionId);
					com.mintegral.msdk.offerwall.c.a.a_3 = sessionId;
				}
			}

			// A missing or empty ad list counts as failure here, so CacheTask never starts with an
			// empty allCampaigns list.
			if (unit != null && unit.getAds() != null
					&& unit.getAds().size() > 0) {
				ArrayList<CampaignEx> ads = unit.getAds();
				List<CampaignEx> validCampaigns = adapter.filterCampaigns(ads);
				(new Thread(new CacheTask(adapter, validCampaigns, ads))).start();
				m.a(ads);
			} else {
				adapter.notifyFailure("no server ads available");
			}
		} catch (Exception e) {
			e.printStackTrace();
			i.b("OfferWallAdapter", "onLoadCompaginSuccess 数据刚请求失败");
			adapter.notifyFailure("can't show because unknow error");
		}

	}

	@Override
	public final void a(int errorCode, String message) {
		i.d("OfferWallAdapter", message);
		i.b("OfferWallAdapter", "onLoadCompaginFailed load失败 errorCode:" + errorCode + " msg:" + message);
		adapter.notifyFailure(message);
	}
}
