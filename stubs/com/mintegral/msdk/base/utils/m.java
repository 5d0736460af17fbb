/*
 * Stand-in for the Mintegral SDK (com.mintegral.msdk), which is not served: only the members the
 * app (the offer wall adapter) calls. Ads are blank placeholders (see standin.AdPlaceholder).
 */
package com.mintegral.msdk.base.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.mintegral.msdk.base.entity.CampaignEx;

import org.json.JSONArray;

import java.util.List;

/** Campaign helpers. */
public class m {
    public static String a(JSONArray array) {
        return array.toString();
    }

    /** Whether the package is installed. */
    public static boolean a(Context context, String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Whether the campaign has a video to show. */
    public static boolean a(CampaignEx campaign) {
        return !TextUtils.isEmpty(campaign.getVideoUrlEncode());
    }

    /** Whether the campaign is meant for users who already have the app. */
    public static boolean b(CampaignEx campaign) {
        return campaign.getOfferType() == 3;
    }

    /** Logs the campaigns received. */
    public static void a(List<CampaignEx> campaigns) {
        i.b("Campaigns", "received " + campaigns.size());
    }
}
