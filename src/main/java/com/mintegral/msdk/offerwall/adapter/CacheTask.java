/*
 * Runs on a worker thread after an ad response arrives. It stores the filtered campaigns for the
 * adapter's unit and posts success, or posts failure when none passed the filter. It then scans
 * every returned campaign, and for each one that m.a matches against the context and its package
 * name, it adds a g record of id and package to the list from
 * com.mintegral.msdk.base.controller.a.c(). The success or failure notice goes out before that
 * scan, so listeners do not wait on it. LoadCallback creates this task and starts it on a new
 * Thread.
 */
package com.mintegral.msdk.offerwall.adapter;

import android.text.TextUtils;

import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.entity.g;
import com.mintegral.msdk.base.utils.i;
import com.mintegral.msdk.base.utils.m;

import java.util.List;

final class CacheTask implements Runnable {
    final OfferWallAdapter adapter;
    final List validCampaigns;
    final List allCampaigns;

    CacheTask(OfferWallAdapter adapter, List validCampaigns, List allCampaigns) {
        this.adapter = adapter;
        this.validCampaigns = validCampaigns;
        this.allCampaigns = allCampaigns;
    }

    @Override
    public final void run() {
        i.b("OfferWallAdapter", "在子线程处理业务逻辑 开始");
        // validCampaigns is the output of OfferWallAdapter.filterCampaigns and allCampaigns is the
        // unfiltered server list, so an empty filtered list still lets the installed-package scan
        // below run.
        if (this.validCampaigns != null && this.validCampaigns.size() > 0) {
            i.d("OfferWallAdapter", "onload load成功 size:" + this.validCampaigns.size());
            String unitId = adapter.unitId;
            List campaigns = this.validCampaigns;
            // The store is written only when unitId is non-empty and a store instance exists, but
            // notifyLoadSuccess is sent either way.
            if (!TextUtils.isEmpty(unitId)
                    && com.mintegral.msdk.offerwall.b.a.a() != null && campaigns != null
                    && campaigns.size() > 0) {
                com.mintegral.msdk.offerwall.b.a.a().a(unitId, campaigns);
            }

            adapter.notifyLoadSuccess();
        } else {
            i.d("OfferWallAdapter", "onload load失败 size:0");
            adapter.notifyFailure("no ads available");
        }

        if (this.allCampaigns != null && this.allCampaigns.size() > 0) {
            i.b("OfferWallAdapter", "onload 开始 更新本机已安装广告列表");
            if (adapter.context != null && this.allCampaigns != null
                    && this.allCampaigns.size() != 0) {
                boolean updated = false;

                for (int index = 0; index < this.allCampaigns.size(); ++index) {
                    CampaignEx campaign = (CampaignEx) this.allCampaigns.get(index);
                    if (campaign != null && m.a(adapter.context,
                            campaign.getPackageName()) && com.mintegral.msdk.base.controller.a.c() != null) {
                        g installed = new g(campaign.getId(), campaign.getPackageName());
                        com.mintegral.msdk.base.controller.a.c().add(installed);
                        updated = true;
                    }
                }

                // f() on the controller from a.d() is called once after the loop, not per
                // campaign, and only when at least one record was added.
                if (updated) {
                    i.b("OfferWallAdapter", "更新安装列表");
                    com.mintegral.msdk.base.controller.a.d().f();
                }
            } else {
                i.b("OfferWallAdapter", "onload 列表为空 不做更新本机已安装广告列表");
            }
        }

        i.b("OfferWallAdapter", "在子线程处理业务逻辑 完成");
    }
}
