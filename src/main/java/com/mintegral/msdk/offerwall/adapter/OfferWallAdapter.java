/*
 * Loads offer wall campaigns for one unit id and reports results on the main thread. load first
 * drops expired campaigns and reports success at once if the unit's cache still has some.
 * Otherwise it starts TtcTask to gather ttc and exclude ids on a worker thread and posts a 90 s
 * TimeoutTask; whichever finishes first makes MessageHandler call requestAds. requestAds sends the
 * request with a LoadCallback, whose CacheTask caches the filtered campaigns. Results travel as
 * handler messages 3 and 4, and getHtmlUrl later reads the first cached campaign that has an HTML
 * url.
 */
package com.mintegral.msdk.offerwall.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.mintegral.msdk.b.d;
import com.mintegral.msdk.base.b.o;
import com.mintegral.msdk.base.common.a_2;
import com.mintegral.msdk.base.common.net.l;
import com.mintegral.msdk.base.entity.CampaignEx;
import com.mintegral.msdk.base.utils.CommonMD5;
import com.mintegral.msdk.base.utils.i;
import com.mintegral.msdk.base.utils.m;
import com.mintegral.msdk.base.utils.q;
import com.mintegral.msdk.base.utils.v;
import com.mintegral.msdk.mtgjscommon.b.b;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;

public final class OfferWallAdapter {
    private String tag;
    Context context;
    String unitId;
    /**
     * Chooses req_type in requestAds: true sends 2 and false sends 3.
     */
    private boolean requestTypeFlag;
    /**
     * ttcIds and excludeIds start as null, are written by TtcTask on its worker thread, and are
     * read by requestAds as the ttc_ids and exclude_ids parameters.
     */
    String ttcIds;
    String excludeIds;
    private String category;
    /**
     * Setting resolved for this unit in the constructor, with d.d(unitId) used when none is found;
     * its q() and r() values bound how many ads are requested and kept.
     */
    private d unitSetting;
    /**
     * Caller-supplied ids from load, which buildExcludes merges into the exclude list.
     */
    private List<String> extraExcludeIds;
    /**
     * These two flags decide which of TtcTask and TimeoutTask triggers the request: each task
     * checks the other's flag before sending message 1 or 2.
     */
    boolean ttcExcIdsSuccess = false;
    boolean ttcExcIdsTimeout = false;
    Handler handler;
    TimeoutTask timeoutTask;
    /**
     * Set in requestAds to 10, or to unitSetting.r() when that is positive, and used by
     * filterCampaigns to cap how many response entries are examined; it is 0 until requestAds
     * runs.
     */
    private int totalNum;

    /**
     * listener and callback both receive success and failure notices from MessageHandler: listener
     * through its a methods, callback through onLoadCompaginSuccess and onLoadCompaginFailed.
     */
    com.mintegral.msdk.offerwall.d.a listener;
    b callback;

    /**
     * Resolves the unit setting from the controller's app id and creates the main-looper handler.
     * If handler creation throws, handler stays null: load then calls requestAds directly, and the
     * notify methods send nothing.
     */
    public OfferWallAdapter(Context context, String unitId, String tag, String category, boolean requestTypeFlag) {
        this.context = context;
        this.unitId = unitId;
        this.tag = tag;
        this.requestTypeFlag = requestTypeFlag;
        this.category = category;
        i.b("OfferWallAdapter", "构造函数 mCategory:" + this.category);
        String appId = com.mintegral.msdk.base.controller.a.d().k();
        com.mintegral.msdk.b.b.a();
        this.unitSetting = com.mintegral.msdk.b.b.c(appId, unitId);
        if (this.unitSetting == null) {
            i.b("OfferWallAdapter", "获取默认的unitsetting");
            this.unitSetting = d.d(this.unitId);
        }

        try {
            this.handler = new MessageHandler(this, Looper.getMainLooper());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    
    /**
     * Purges expired entries, then returns the HTML url of the first cached campaign, in cache
     * order, that has a non-empty one. It returns null for an empty unit id, an empty cache, no
     * such campaign, or any exception.
     */
    public final String getHtmlUrl() {
        try {
            if (TextUtils.isEmpty(unitId)) {
                return null;
            }
            
            removeExpired();
            List<CampaignEx> campaigns = getCachedCampaigns();
            if (campaigns != null && campaigns.size() > 0) {
                for (int index = 0; index < campaigns.size(); ++index) {
                    CampaignEx campaign = campaigns.get(index);
                    if (campaign != null && !TextUtils.isEmpty(campaign.getHtmlUrl())) {
                        String htmlUrl = campaign.getHtmlUrl();
                        i.b("OfferWallAdapter", "adapter htmlurl:" + htmlUrl + " id:" + campaign.getId());
                        return htmlUrl;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            i.d("OfferWallAdapter", "getHtmul 出错");
        }

        return null;
    }

    public final void load(List<String> excludes, b loadCallback) {
        // The callback is stored before validation, so failures from the checks below still reach
        // it through MessageHandler.
        this.callback = loadCallback;
        this.extraExcludeIds = excludes;
        if (this.context == null) {
            this.notifyFailure("context is null");

        } else if (TextUtils.isEmpty(this.unitId)) {
            this.notifyFailure("unitid is null");

        } else if (this.unitSetting == null) {
            this.notifyFailure("unitSetting is null please call load");

        } else {
            // A non-positive unitSetting.q() ends the load with a failure and no request; the same
            // value becomes ad_num in requestAds.
            int apiRepNum = this.unitSetting.q();
            if (apiRepNum <= 0) {
                i.b("OfferWallAdapter", "aqn小于0 不请求 直接返回失败 apiRepNum：" + apiRepNum);
                this.notifyFailure("controller don't request ad");

            } else {
                i.b("OfferWallAdapter", "load 开始清除过期数据");
                // Expired entries are purged before the cache check, so a cache holding only stale
                // campaigns leads to a new request.
                this.removeExpired();
                List cached = getCachedCampaigns();
                if (cached != null && cached.size() > 0) {
                    i.b("OfferWallAdapter", "load 本地已有缓存数量：" + cached.size());
                    this.notifyLoadSuccess();

                } else {
                    // Collect ttc and exclude ids in the background; the request starts after that or after 90 s
                    new Thread(new TtcTask(this)).start();
                    if (this.handler != null) {
                        this.timeoutTask = new TimeoutTask(this);
                        // The timeout task is kept in timeoutTask so that TtcTask can remove it
                        // from the handler if TtcTask finishes first.
                        this.handler.postDelayed(this.timeoutTask, 90000L);

                    } else {
                        i.b("OfferWallAdapter", "handler 为空 直接load");
                        this.requestAds();
                    }
                }
            }
        }
    }

    /**
     * Builds and sends the offer wall request. MessageHandler calls it on message 1 or 2, and load
     * calls it directly when there is no handler. It repeats load's checks and reports any
     * failure, including an exception, through notifyFailure.
     */
    final void requestAds() {
        try {
            if (this.context == null) {
                this.notifyFailure("context is null");

            } else if (v.a(this.unitId)) {
                this.notifyFailure("unitid is null");

            } else if (this.unitSetting == null) {
                this.notifyFailure("unitSetting is null please call load");

            } else {
                i.b("OfferWallAdapter", "load 开始准备请求参数");
                String appId = com.mintegral.msdk.base.controller.a.d().k();
                // sign is the MD5 of the controller's k() app id concatenated with its l() value.
                String sign = CommonMD5.getMD5(com.mintegral.msdk.base.controller.a.d().k()
                        + com.mintegral.msdk.base.controller.a.d().l());
                byte requestType;
                if (this.requestTypeFlag) {
                    requestType = 2;

                } else {
                    requestType = 3;
                }

                // Example: if unitSetting.r() returns 0, tnum and the filter cap are 10; if it
                // returns 15, both are 15. ad_num likewise falls back to 20 when q() is not
                // positive, although load has already rejected that case.
                this.totalNum = 10;
                if (this.unitSetting.r() > 0) {
                    this.totalNum = this.unitSetting.r();
                }

                int adNum = 20;
                if (this.unitSetting.q() > 0) {
                    adNum = this.unitSetting.q();
                }

                String excludes = this.excludeIds;
                String ttcIdList = this.ttcIds;
                String installIds = getInstalledIds();
                String sessionId = getSessionId();
                i.b("OfferWallAdapter", "prepare mCategory:" + this.category);
                // An empty category is replaced by "0", and the field keeps that value for later
                // requests.
                if (TextUtils.isEmpty(this.category)) {
                    this.category = "0";
                }

                // Parameters are collected into l through q.a and sent, together with a_2.h and a
                // new LoadCallback, through the offerwall f.a client.
                l params = new l();
                q.a(params, "app_id", appId);
                q.a(params, "unit_id", this.unitId);
                q.a(params, "sign", sign);
                q.a(params, "category", this.category);
                q.a(params, "req_type", String.valueOf(requestType));
                q.a(params, "ad_num", String.valueOf(adNum));
                q.a(params, "tnum", "" + this.totalNum);
                q.a(params, "only_impression", "1");
                q.a(params, "ping_mode", "1");
                q.a(params, "ttc_ids", ttcIdList);
                q.a(params, "display_cids", "");
                q.a(params, "exclude_ids", excludes);
                q.a(params, "install_ids", installIds);
                q.a(params, "ad_source_id", "1");
                q.a(params, "session_id", sessionId);
                q.a(params, "ad_type", "278");
                q.a(params, "offset", "0");
                (new com.mintegral.msdk.offerwall.f.a(this.context)).a(a_2.h, params, new LoadCallback(this));
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.notifyFailure("can't show because unknow error");
        }
    }

    /**
     * Posts message 3 so that MessageHandler reports success on the main thread; nothing is
     * reported when the handler is null.
     */
    final void notifyLoadSuccess() {
        if (this.handler != null) {
            this.handler.sendEmptyMessage(3);
        }

    }

    /**
     * Posts message 4 with the reason string as obj. It can be called from any thread because
     * delivery happens on the main looper.
     */
    final void notifyFailure(String reason) {
        try {
            if (this.handler != null) {
                Message message = Message.obtain();
                message.obj = reason;
                message.what = 4;
                this.handler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Collects ids from the unit's cache store b(unitId), then from o.c().a(unitId), then from the
     * caller's extra list, skips empty strings, and returns m.a of the resulting JSON array.
     * Duplicates across sources are kept, and the result is "" when no id survives or on any
     * exception.
     */
    final String buildExcludes() {
        String result = "";

        try {
            ArrayList ids = new ArrayList();
            if (!TextUtils.isEmpty(this.unitId)) {
                List cachedIds = com.mintegral.msdk.offerwall.b.a.a().b(this.unitId);
                if (cachedIds != null && cachedIds.size() > 0) {
                    ids.addAll(cachedIds);
                }

                List storedIds = o.c().a(this.unitId);
                if (storedIds != null && storedIds.size() >= 0) {
                    ids.addAll(storedIds);
                }
            }

            if (this.extraExcludeIds != null && this.extraExcludeIds.size() > 0) {
                ids.addAll(this.extraExcludeIds);
            }

            JSONArray idArray = new JSONArray();
            if (ids.size() > 0) {
                for (int index = 0; index < ids.size(); ++index) {
                    String id = (String) ids.get(index);
                    if (!TextUtils.isEmpty(id)) {
                        idArray.put(id);
                    }
                }
            }

            if (idArray.length() > 0) {
                result = m.a(idArray);
            }

            i.b("OfferWallAdapter", "get excludes:" + result);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Deletes this unit's cached campaigns using the app setting's aD() multiplied by 1000 as
     * expireMillis, so aD() of 3600 gives 3,600,000. The default from b.b() is used when no
     * app-specific setting exists.
     */
    private void removeExpired() {
        if (com.mintegral.msdk.offerwall.b.a.a() != null) {
            com.mintegral.msdk.b.b.a();
            com.mintegral.msdk.b.a_2 setting = com.mintegral.msdk.b.b.b(com.mintegral.msdk.base.controller.a.d().k());
            if (setting == null) {
                com.mintegral.msdk.b.b.a();
                setting = com.mintegral.msdk.b.b.b();
            }

            long expireMillis = setting.aD() * 1000L;
            i.b("OfferWallAdapter", "开始删除 超时的campaign");
            com.mintegral.msdk.offerwall.b.a.a().a(expireMillis, this.unitId);
        }
    }

    /**
     * Returns null rather than an empty list when the store is missing or throws, so callers check
     * for both null and size 0.
     */
    private List<CampaignEx> getCachedCampaigns() {
        List<CampaignEx> campaigns = null;

        try {
            if (com.mintegral.msdk.offerwall.b.a.a() != null) {
                campaigns = com.mintegral.msdk.offerwall.b.a.a().a(this.unitId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return campaigns;
    }

    public final void setListener(com.mintegral.msdk.offerwall.d.a listener) {
        this.listener = listener;
    }

    /**
     * Walks the response in order and stops at the end of the list, after totalNum entries, or
     * once unitSetting.r() campaigns are kept; if r() is 0 or less, nothing is kept. An entry is
     * dropped when it is null, has offer type 1 with an empty encoded video url, has no HTML url,
     * or has offer type 99. An entry whose package m.a matches against the context also needs m.b
     * or m.a on the campaign. Example: with r() of 5, at most five entries are examined even if
     * fewer pass.
     */
    List<CampaignEx> filterCampaigns(List<CampaignEx> campaigns) {
        ArrayList validCampaigns = new ArrayList();

        try {
            if (campaigns != null && campaigns.size() > 0) {
                i.b("OfferWallAdapter", "onload 总共返回 的compaign有：" + campaigns.size());
                int maxCount = this.unitSetting.r();

                int index = 0;
                while (index < campaigns.size() && index < this.totalNum && validCampaigns.size() < maxCount) {
                    CampaignEx campaign = (CampaignEx) campaigns.get(index);
                    if (campaign == null || campaign.getOfferType() != 1 || !TextUtils.isEmpty(campaign.getVideoUrlEncode())) {
                        if (campaign != null && !TextUtils.isEmpty(campaign.getHtmlUrl()) && campaign.getOfferType() != 99) {
                            if (m.a(this.context, campaign.getPackageName())) {
                                if (m.b(campaign) || m.a(campaign)) {
                                    validCampaigns.add(campaign);
                                }
                            } else {
                                validCampaigns.add(campaign);
                            }
                        }
                    } else {
                        i.b("OfferWallAdapter", "offertype=1 但是videourl为空");
                    }

                    ++index;
                }

                i.b("OfferWallAdapter", "onload 返回有以下有效的compaign：" + validCampaigns.size());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return validCampaigns;
    }

    /**
     * Returns the session id that LoadCallback stored from an earlier response when v.b accepts
     * it, else "".
     */
    private static String getSessionId() {
        String sessionId = "";

        try {
            if (v.b(com.mintegral.msdk.offerwall.c.a.a_3)) {
                sessionId = com.mintegral.msdk.offerwall.c.a.a_3;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sessionId;
    }

    /**
     * Puts the controller's g() list of Long ids into a JSON array and returns m.a of it; it
     * returns "" when the list is null or empty, or on any exception.
     */
    private static String getInstalledIds() {
        String result = "";

        try {
            JSONArray idArray = new JSONArray();
            List installedIds = com.mintegral.msdk.base.controller.a.d().g();
            if (installedIds != null && installedIds.size() > 0) {
            
                Iterator iterator = installedIds.iterator();

                while (iterator.hasNext()) {
                    long id = ((Long) iterator.next()).longValue();
                    idArray.put(id);
                }
            }

            if (idArray.length() > 0) {
                result = m.a(idArray);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
