package unnamed;

import com.calleto.android.DebugLog;

import org.json.JSONObject;

public final class ReminderConfig implements JsonParsable {
    private JSONObject json;

    private int rateAgain;

    private int rateTop;

    /**
     *提示次数
     */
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
        if (json == null || json.length() <= 0) {
            return;
        }

        this.json = json;
        this.rateAgain = json.optInt("fun_rateagain", 0);
        this.rateTop = json.optInt("fun_ratetop", 0);
        this.rateTimes = json.optInt("fun_ratetimes", 0);
        DebugLog.info("ReminderDialog", "data:" + json);

    }
}
