/*
 * Lets attribution events through, except that an event flagged "active_buy" passes only when its
 * attribution differs from the last flagged event that passed. The last URL, media source,
 * campaign and channel live both in fields and in SharedPreferences. The constructor loads them,
 * and updateAttribution compares against them and writes changes back, so the check carries across
 * restarts.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

public class ActiveBuyAttribution implements EventFilter {


    private SharedPreferences prefs;
    private AppEnvironment host;

    private String lastUrl;
    private String lastMediaSource;
    private String lastCampaign;
    private String lastChannel;

    public ActiveBuyAttribution(AppEnvironment host) {
        this.host = host;
        this.prefs = host.getPreferences();
        // Keys never written read as "", the same value updateAttribution uses for a missing
        // field.
        this.lastUrl = prefs.getString("last_active_buy_url", "");
        this.lastMediaSource = prefs.getString("last_active_buy_media_source", "");
        this.lastCampaign = prefs.getString("last_active_buy_campaign", "");
        this.lastChannel = prefs.getString("last_active_buy_channel", "");
    }

    @Override
    public boolean accept(AttributionEvent event) {
        // 仅当主动购买才需要重新处理
        return !event.has("active_buy") || updateAttribution(event);
    }

    /**
     * 更新主动购买属性
     *
     * @return true if updated
     */
    boolean updateAttribution(AttributionEvent event) {
        String url = event.params().getString("attr_url");
        // Only the URL comes from the event; the other three come from the host's build-info
        // session, so a change in any one of them alone counts as new attribution.
        PropertyStore buildInfo = host.getBuildInfo().getSession();
        String mediaSource = buildInfo.getString("media_source");
        String campaign = buildInfo.getString("campaign");
        String channel = buildInfo.getString("channel");
        // Null or empty becomes "", so equals never meets null; for example, a null URL against a
        // stored "" counts as unchanged and the method returns false.
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        if (TextUtils.isEmpty(mediaSource)) {
            mediaSource = "";
        }
        if (TextUtils.isEmpty(campaign)) {
            campaign = "";
        }
        if (TextUtils.isEmpty(channel)) {
            channel = "";
        }
        if (this.lastUrl.equals(url) && this.lastMediaSource.equals(mediaSource)
                && this.lastCampaign.equals(campaign) && this.lastChannel.equals(channel)) {
            return false;
        }

        this.lastUrl = url;
        this.lastMediaSource = mediaSource;
        this.lastCampaign = campaign;
        this.lastChannel = channel;

        SharedPreferences.Editor edit = prefs.edit()
                .putString("last_active_buy_url", url)
                .putString("last_active_buy_media_source", mediaSource)
                .putString("last_active_buy_campaign", campaign)
                .putString("last_active_buy_channel", channel);
        // apply() exists from API 9 and writes asynchronously; older versions fall back to
        // commit().
        if (Build.VERSION.SDK_INT >= 9) {
            edit.apply();
        } else {
            edit.commit();
        }

        return true;
    }
}
