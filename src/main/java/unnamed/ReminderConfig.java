/*
 * Holds three rating-prompt integers taken from a JSON object, and keeps the object it last
 * parsed.
 */
package unnamed;

import com.calleto.android.DebugLog;
import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public final class ReminderConfig implements JsonParsable {
    private JSONObject json;

    // ABTestManager reads the config with Gson, so the fields carry the keys parseJSON reads.
    @SerializedName("fun_rateagain")
    private int rateAgain;

    @SerializedName("fun_ratetop")
    private int rateTop;

    /**
     *提示次数
     */
    @SerializedName("fun_ratetimes")
    private int rateTimes;

    public final int getRateAgain() {
        return rateAgain;
    }

    public final int getRateTop() {
        return rateTop;
    }

    public final int getRateTimes() {
        return rateTimes;
    }

    @Override
    public void parseJSON(JSONObject json) {
        // A null or empty object returns early and leaves the previous values and the stored json
        // in place.
        if (json == null || json.length() <= 0) {
            return;
        }

        this.json = json;
        // A key that is absent or can't be converted to a number yields 0.
        this.rateAgain = json.optInt("fun_rateagain", 0);
        this.rateTop = json.optInt("fun_ratetop", 0);
        this.rateTimes = json.optInt("fun_ratetimes", 0);
        // Logs the whole object under the ReminderDialog tag after the fields are set.
        DebugLog.info("ReminderDialog", "data:" + json);

    }
}
