/*
 * Holds the settings for the Google Play rating prompt. Gson can fill them through the
 * @SerializedName keys, or parseJSON can fill them from a JSONObject that uses the same keys, and
 * the getters read them back. parseJSON ignores a null or empty object; otherwise it overwrites
 * every field, using 2 for a missing fun_ratetop or ad_switch and 0 for the rest.
 */
package work.module.googleplay;

import com.calleto.android.DebugLog;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.JsonParsable;

/**
 * google play 评论的配置
 */
public final class ReviewConfig implements JsonParsable {
    
    // ABTestManager reads the config with Gson, so the fields carry the keys parseJSON reads.
    @SerializedName("fun_ratetime")
    private int rateTime;
    @SerializedName("fun_rateagain")
    private int rateAgain;
    @SerializedName("fun_ratetop")
    private int rateTop;
    @SerializedName("fun_ratetimes")
    private int rateTimes;
    @SerializedName("configure_id")
    private int configureId;
    @SerializedName("ad_switch")
    private int adSwitch = 2;

    /**
     * Keeps the last non-empty object given to parseJSON.
     */
    private JSONObject json;

    public final int getRateTop() {
        return rateTop;
    }

    public final int getRateTime() {
        return rateTime;
    }

    public final int getRateTimes() {
        return rateTimes;
    }

    public final int getRateAgain() {
        return rateAgain;
    }

    public final int getAdSwitch() {
        return adSwitch;
    }

    @Override public void parseJSON(JSONObject data) {
        // An empty object keeps the current values, so a fresh instance keeps adSwitch at 2 and
        // the others at 0.
        if (data == null || data.length() <= 0) return;
        json = data;
        configureId = data.optInt("configure_id", 0);
        rateTime = data.optInt("fun_ratetime", 0);
        rateAgain = data.optInt("fun_rateagain", 0);
        rateTop = data.optInt("fun_ratetop", 2);
        rateTimes = data.optInt("fun_ratetimes", 0);
        adSwitch = data.optInt("ad_switch", 2);
        DebugLog.i("GpReview", "data:" + data);
    }
}
